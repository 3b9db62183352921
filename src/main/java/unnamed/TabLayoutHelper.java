/*
 * Chooses a TabLayout mode from the tabs' combined natural width, so it must run after the tabs
 * have been added.
 */
package unnamed;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

/**
 * Spreads the tabs over the width when they fit, and lets them scroll when they do not.
 */
public class TabLayoutHelper {

    public static void centerTabs(TabLayout tabLayout, Activity activity) {
        // the fragment may already be gone when the posted call runs
        if (activity == null || tabLayout.getChildCount() == 0) {
            return;
        }
        // the first child of a TabLayout is the strip that holds the tab views
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        int tabsWidth = 0;
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // UNSPECIFIED lets each tab report its natural width rather than one squeezed into the
            // current layout.
            tab.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            tabsWidth += tab.getMeasuredWidth();
        }
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Compared with the screen width, not the TabLayout's own width. Example: four 250 px tabs
        // make 1000 px, which fits a 1080 px screen, so they fill it in fixed mode.
        if (tabsWidth <= screenWidth) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }
}
