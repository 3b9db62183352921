// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): OptionsPickerView, a bottom
// dialog that picks one option of a list and reports its index on confirm.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final ListView listView;
    private final OnOptionsSelectListener optionsSelectListener;
    private final List<T> items = new ArrayList<>();

    public OptionsPickerView(Builder builder) {
        this.optionsSelectListener = builder.optionsSelectListener;
        Context context = builder.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        // Top row: cancel on the left, confirm on the right.
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = createButton(context, "取消");
        View space = new View(context);
        final TextView confirm = createButton(context, "确定");
        buttons.addView(cancel);
        buttons.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        buttons.addView(confirm);
        content.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The options scroll in a single-choice list here, where the library shows a wheel that
        // selects the centred item as it turns.
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(context, 220)));
        dialog.setContentView(content);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                int position = listView.getCheckedItemPosition();
                if (optionsSelectListener != null && position >= 0 && position < items.size()) {
                    // Only one list is shown, so the second and third indexes are always 0; the
                    // library's picker shows up to three linked wheels and reports the index of
                    // each.
                    optionsSelectListener.onOptionsSelect(position, 0, 0, confirm);
                }
            }
        });
    }

    /**
     * The options, shown by their text; the first is selected until another is tapped.
     */
    public void setPicker(List<T> optionsItems) {
        items.clear();
        if (optionsItems != null) {
            items.addAll(optionsItems);
        }
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(),
                android.R.layout.simple_list_item_single_choice, items));
        if (!items.isEmpty()) {
            listView.setItemChecked(0, true);
        }
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(0xFF057DFF);
        int padding = dp(context, 12);
        button.setPadding(padding * 2, padding, padding * 2, padding);
        return button;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }
    }
}
