/*
 * Keeps one cover view inside the frame and shows or hides it as the status changes. setStatus is
 * the single point that switches the cover's picture, spinner and text. The empty text and picture
 * are stored so they can be applied when the empty status arrives. Taps on the cover go to the
 * listener, except while loading.
 */
package com.rd.views;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows the state of a page's content. Status 0 shows the layout's own children; 1 empty, 2 load
 * failed and 3 network error cover them with a picture and a text that can be tapped to retry;
 * 4 covers them with a spinner.
 */
public class PlaceholderLayout extends FrameLayout {
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_EMPTY = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_NETWORK = 3;
    public static final int STATUS_LOADING = 4;

    private final LinearLayout placeholderView;
    private final ImageView imageView;
    private final TextView textView;
    private final ProgressBar progressBar;
    /**
     * This is the empty-state text until setEmptyText replaces it.
     */
    private String emptyText = "暂无数据";
    /**
     * This stays 0 until setEmptyImage is called.
     */
    private int emptyImage;
    /**
     * This is read by the cover's click handler and by the two empty-state setters.
     */
    private int status = STATUS_CONTENT;
    private PlaceholderListener placeholderListener;

    /**
     * Constructor for code; the attributes are null.
     */
    public PlaceholderLayout(Context context) {
        this(context, null);
    }

    public PlaceholderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cover is built once and reused for every status other than content. The white
        // background hides the children underneath.
        placeholderView = new LinearLayout(context);
        placeholderView.setOrientation(LinearLayout.VERTICAL);
        placeholderView.setGravity(Gravity.CENTER);
        placeholderView.setBackgroundColor(Color.WHITE);
        placeholderView.setVisibility(GONE);
        // A click listener makes the cover clickable, so taps on it never reach the content below,
        // not even during loading.
        placeholderView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner cannot be tapped away.
                if (status != STATUS_LOADING && placeholderListener != null) {
                    placeholderListener.onPlaceholderClick(v);
                }
            }
        });

        // The picture is 96dp square, the spinner half that size, and the text sits size/6, which
        // is 16dp, below them.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96,
                getResources().getDisplayMetrics());
        imageView = new ImageView(context);
        placeholderView.addView(imageView, new LinearLayout.LayoutParams(size, size));
        progressBar = new ProgressBar(context);
        placeholderView.addView(progressBar, new LinearLayout.LayoutParams(size / 2, size / 2));
        textView = new TextView(context);
        textView.setTextColor(0xFF999999);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, size / 6, 0, 0);
        placeholderView.addView(textView);
        // This is added in the constructor, so children inflated from XML come after it. That is
        // why setStatus has to bring it to the front.
        addView(placeholderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Updates the visible text only when the empty state is showing. Otherwise the new text
     * appears at the next setStatus(STATUS_EMPTY).
     */
    public void setEmptyText(String text) {
        this.emptyText = text;
        if (status == STATUS_EMPTY) {
            textView.setText(text);
        }
    }

    /**
     * Same rule as setEmptyText: stored always, drawn now only in the empty state.
     */
    public void setEmptyImage(@DrawableRes int resId) {
        this.emptyImage = resId;
        if (status == STATUS_EMPTY) {
            imageView.setImageResource(resId);
        }
    }

    /**
     * Values other than 0 to 4 fall to the default branch and show the loading text. They still
     * show the picture and not the spinner, because those two checks test for 4 exactly.
     */
    public void setStatus(int status) {
        this.status = status;
        if (status == STATUS_CONTENT) {
            // The children underneath keep their own state and simply become visible again.
            placeholderView.setVisibility(GONE);
            return;
        }
        placeholderView.setVisibility(VISIBLE);
        // Opaque and drawn last, so it covers anything the layout holds.
        placeholderView.bringToFront();
        // The spinner and the picture are mutually exclusive: loading shows only the spinner.
        progressBar.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
        imageView.setVisibility(status == STATUS_LOADING ? GONE : VISIBLE);
        switch (status) {
            case STATUS_EMPTY:
                imageView.setImageResource(emptyImage);
                textView.setText(emptyText);
                break;
            case STATUS_FAILED:
                // The failure and network states show no picture, only the retry text.
                imageView.setImageDrawable(null);
                textView.setText("加载失败，点击重试");
                break;
            case STATUS_NETWORK:
                imageView.setImageDrawable(null);
                textView.setText("网络异常，点击重试");
                break;
            default:
                textView.setText("加载中...");
                break;
        }
    }

    /**
     * A null listener makes taps on the cover do nothing.
     */
    public void setPlaceholderListener(PlaceholderListener listener) {
        this.placeholderListener = listener;
    }

    /**
     * Called with the cover view when it is tapped in the empty, failed or network state.
     */
    public interface PlaceholderListener {
        void onPlaceholderClick(View view);
    }
}
