// Stand-in for xiasuhuei321 LoadingDialog (com.xiasuhuei321.loadingdialog.view.LoadingDialog):
// a spinner dialog with a text that ends as success or failure.
package com.xiasuhuei321.loadingdialog.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog {
    private static final long SHOW_TIME = 1000;

    private final Activity activity;
    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView textView;
    private String loadingText = "加载中...";
    private boolean closeSuccessAnim;
    private boolean closeFailedAnim;

    /**
     * Only an Activity (or a wrapper of one) can hold the dialog; with any other context the
     * loading calls change nothing on screen.
     */
    public LoadingDialog(Context context) {
        this.activity = findActivity(context);
        if (activity != null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The back key does not close it.
            dialog.setCancelable(false);

            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            int padding = dp(16);
            content.setPadding(padding * 2, padding, padding * 2, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(dp(8));
            content.setBackground(background);

            progressBar = new ProgressBar(activity);
            content.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));
            textView = new TextView(activity);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setPadding(0, padding / 2, 0, 0);
            content.addView(textView);
            dialog.setContentView(content);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(null);
            }
        }
    }

    public LoadingDialog setLoadingText(String text) {
        this.loadingText = text;
        return this;
    }

    /** Success closes at once, without the success state. */
    public LoadingDialog closeSuccessAnim() {
        closeSuccessAnim = true;
        return this;
    }

    /** Failure closes at once, without the failure state. */
    public LoadingDialog closeFailedAnim() {
        closeFailedAnim = true;
        return this;
    }

    /** A look setting of the real dialog; nothing to set here. */
    public LoadingDialog g() {
        return this;
    }

    /** A look setting of the real dialog; nothing to set here. */
    public LoadingDialog h() {
        return this;
    }

    /** Shows the spinner with the loading text. */
    public void show() {
        if (dialog == null || activity.isFinishing()) {
            return;
        }
        progressBar.setVisibility(ProgressBar.VISIBLE);
        textView.setText(loadingText);
        dialog.show();
    }

    /** The work succeeded: closes, at once or after showing "成功". */
    public void loadSuccess() {
        finish(closeSuccessAnim, "成功");
    }

    /** The work failed: closes, at once or after showing "失败". */
    public void loadFailed() {
        finish(closeFailedAnim, "失败");
    }

    private void finish(boolean closeNow, String resultText) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        if (closeNow) {
            close();
            return;
        }
        // Only the spinner is hidden and the text is swapped here, while the real LoadingDialog
        // draws an animated tick or cross for the result before it closes.
        progressBar.setVisibility(ProgressBar.GONE);
        textView.setText(resultText);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                close();
            }
        }, SHOW_TIME);
    }

    private void close() {
        // A finishing page still takes its dialog down; a destroyed one has none left.
        if (dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
