/*
 * Builds a horizontal row in code: a label at its start and a value filling the rest, aligned to
 * the end. Callers change either side's text or colour through the setters.
 */
package com.rd.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row with a label on the left and a value on the right. The label may come from android:text.
 */
public class LeftRightLayout extends LinearLayout {
    private final TextView leftView;
    private final TextView rightView;

    public LeftRightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        leftView = new TextView(context);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        leftView.setTextColor(0xFF333333);
        // The label wraps its content, so it takes only the width its text needs.
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightView = new TextView(context);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightView.setTextColor(0xFF666666);
        rightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // A width of 0 with weight 1 gives the value all the width left over after the label. Its
        // end gravity pushes the text to the right edge.
        addView(rightView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // LinearLayout ignores android:text, so the attribute is read here by hand. The TypedArray
        // must be recycled after one read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence label = a.getText(0);
        a.recycle();
        // Without the attribute, the label stays empty until setLeftTxt is called.
        if (label != null) {
            leftView.setText(label);
        }
    }

    /**
     * Both setters act on child views built in the constructor, so they are usable right after
     * inflation.
     */
    public void setLeftTxt(String text) {
        leftView.setText(text);
    }

    public void setLeftTxtColor(int color) {
        leftView.setTextColor(color);
    }

    public void setRightTxt(String text) {
        rightView.setText(text);
    }

    public void setRightTxtColor(int color) {
        rightView.setTextColor(color);
    }
}
