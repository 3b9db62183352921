/*
 * Builds a bottom sheet in code: a PopupWindow holding a vertical column of three 50dp text rows.
 * The first two rows pass clicks to the caller's listener, which tells them apart by id. Only the
 * cancel row dismisses the popup itself, so after a choice it stays open unless the listener
 * dismisses it. Showing the popup is left to the caller.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldatro.loan.R;

/**
 * 底部弹窗: two options (ids first and second) and a cancel row.
 */
public class BottomOptionsPopup extends PopupWindow {
    private TextView firstText;
    private TextView secondText;

    public BottomOptionsPopup(Context context, View.OnClickListener listener) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        // The photo picker's texts; setFirstText and setSecondText replace them.
        firstText = addRow(content, com.rd.basic.R.id.first);
        firstText.setText(R.string.photo_album);
        firstText.setOnClickListener(listener);
        secondText = addRow(content, com.rd.basic.R.id.second);
        secondText.setText(R.string.photo_camera);
        secondText.setOnClickListener(listener);
        // NO_ID keeps the cancel row from matching either id that the shared listener checks.
        TextView cancelText = addRow(content, View.NO_ID);
        cancelText.setText(R.string.dialog_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take key events, so back closes it; with outside touch
        // on, a tap outside closes it too.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set, even a transparent one, because older Android versions
        // close a PopupWindow on outside touches or back only when it has one.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView addRow(LinearLayout content, int id) {
        Context context = content.getContext();
        TextView row = new TextView(context);
        row.setId(id);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(Color.DKGRAY);
        // Converts 50dp to pixels; at a density of 3 this is 150.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return row;
    }

    /**
     * Returns this so both texts can be set in one chained call.
     */
    public BottomOptionsPopup setFirstText(String text) {
        firstText.setText(text);
        return this;
    }

    public BottomOptionsPopup setSecondText(String text) {
        secondText.setText(text);
        return this;
    }
}
