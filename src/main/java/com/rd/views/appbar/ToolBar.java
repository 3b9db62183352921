/*
 * Builds the vertical root of a page with a TitleBar as its first child. The bar's colour comes
 * from the theme's colorPrimary. Its title comes from android:title, from the setters or from the
 * hosting Activity. Whether it shows a back button depends on the parent it is attached to, and
 * that is checked again on every attach. The back button finds the Activity by unwrapping the
 * context.
 */
package com.rd.views.appbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The root of a page layout: a title bar on top with the layout's own children below it. The
 * title may come from android:title; a bar that tops an Activity's content gets a back button.
 */
public class ToolBar extends LinearLayout {
    /**
     * This colour is used when the theme has no colorPrimary, or when colorPrimary is not a plain
     * colour.
     */
    private static final int DEFAULT_COLOR = 0xFF2D7BF0;

    private final TitleBar titleBar;

    /**
     * The back button's action is shared by every call to update. It does nothing if the context
     * does not lead to an Activity.
     */
    private final OnClickListener backListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Activity activity = findActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    };

    public ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBar(context);
        TypedValue color = new TypedValue();
        // The true argument follows references. The type range check then makes sure color.data
        // holds an ARGB value and not, for example, a resource id.
        if (context.getTheme().resolveAttribute(android.R.attr.colorPrimary, color, true)
                && color.type >= TypedValue.TYPE_FIRST_COLOR_INT && color.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            titleBar.setBackgroundColor(color.data);
        } else {
            titleBar.setBackgroundColor(DEFAULT_COLOR);
        }
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        // Index 0: the layout's children are added after it.
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        // LinearLayout ignores android:title, so it is read here. Without it the title stays
        // empty, and init can then fill it from the Activity.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        CharSequence title = a.getText(0);
        a.recycle();
        if (title != null) {
            titleBar.setTitle(title);
        }
    }

    /**
     * Sets the bar up for its host: the back button state, and the Activity's title when no title
     * is set yet.
     */
    public void init() {
        update();
        Activity activity = findActivity();
        if (activity != null && TextUtils.isEmpty(titleBar.getTitle())) {
            titleBar.setTitle(activity.getTitle());
        }
    }

    /**
     * Shows the back button only when this bar is the content of an Activity, not when it sits
     * inside a fragment of one.
     */
    public void update() {
        // setContentView puts the layout root directly into android.R.id.content. A bar nested
        // deeper, for example inside a fragment, gets no back button.
        boolean pageBar = getParent() instanceof View
                && ((View) getParent()).getId() == android.R.id.content;
        titleBar.setBackListener(pageBar ? backListener : null);
    }

    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    /**
     * Looks up the string resource through this view's resources.
     */
    public void setTitle(int titleRes) {
        titleBar.setTitle(getResources().getString(titleRes));
    }

    /**
     * A hidden bar is GONE, so the content below moves up into its space.
     */
    public void setTitleBarVisibility(boolean visible) {
        titleBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void addAction(TitleBar.Action action) {
        titleBar.addAction(action);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checks again on each attach, since the parent can change between attachments.
        update();
    }

    /**
     * Walks the ContextWrapper chain, for example through a theme wrapper, to the Activity. An
     * application context gives null.
     */
    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
