/*
 * Builds a fixed bar in code from three children layered in a FrameLayout: a back glyph at the
 * start, a centred title and a row of text actions at the end. The back glyph stays hidden until a
 * listener is given. Every added action becomes a new text view in the end row, calling its action
 * with that view.
 */
package com.rd.views.appbar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bar on top of a page: a back button on the left, the title in the middle and text actions
 * on the right.
 */
public class TitleBar extends FrameLayout {
    private final TextView backView;
    private final TextView titleView;
    private final LinearLayout actionsLayout;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp of side padding, converted to pixels for this display.
        int padding = dp(12);

        backView = new TextView(context);
        // The back button is a text glyph, so its colour and size come from the text settings
        // below.
        backView.setText("‹");
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        backView.setTextColor(Color.WHITE);
        backView.setGravity(Gravity.CENTER);
        backView.setPadding(padding, 0, padding, 0);
        // Hidden from the start: setBackListener with a listener is the only way it becomes
        // visible.
        backView.setVisibility(GONE);
        // A FrameLayout places children by layout gravity, so the three parts overlap in one area
        // and are only separated by their gravity.
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        // The 64dp margins on each side keep the centred title clear of a back button or actions
        // up to about that width. Wider action rows can overlap it. A title too long for the space
        // is cut off with an ellipsis.
        titleParams.leftMargin = dp(64);
        titleParams.rightMargin = dp(64);
        addView(titleView, titleParams);

        actionsLayout = new LinearLayout(context);
        actionsLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The actions row wraps its children and sits at the end, so actions added later appear to
        // the right of earlier ones.
        addView(actionsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /**
     * A null listener hides the back button.
     */
    public void setBackListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
        backView.setVisibility(listener == null ? GONE : VISIBLE);
    }

    /**
     * Adds the action's text on the right; a tap runs the action with the tapped view.
     */
    public void addAction(final Action action) {
        TextView view = new TextView(getContext());
        view.setText(action.getText());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action receives the tapped text view, not the bar.
                action.performAction(v);
            }
        });
        actionsLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * The dp value is converted to pixels and truncated to an int: 12dp at density 2.625 gives
     * 31.5, so 31.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * getText is read once when the action is added; later changes to it are not shown.
     */
    public interface Action {
        String getText();

        void performAction(View view);
    }

    /**
     * An action shown as text.
     */
    public abstract static class TextAction implements Action {
        private final String text;

        public TextAction(String text) {
            this.text = text;
        }

        @Override
        public String getText() {
            return text;
        }
    }
}
