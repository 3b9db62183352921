/*
 * Checks the app shell. It covers how application start derives the isLand flag from a stored user
 * and which bottom tabs the launcher shows. It also covers how a logged-out tap on a protected tab
 * goes through LoginAct and returns by activity result, and how a logged-in MainActivity keeps its
 * tab across recreation, switches tab from a "type" extra and finishes on back. assertShown
 * requires exactly one visible fragment in R.id.content, and clickTab climbs from a label to its
 * clickable ancestor.
 */
package com.eldatro.loan.shell;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.eldatro.loan.AppTestCase;
import com.eldatro.loan.MainActivity;
import com.eldatro.loan.MyApplication;
import com.eldatro.loan.R;
import com.eldatro.loan.TestSupport;
import com.eldatro.loan.module.user.ui.activity.LoginAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.CashbackFragment;
import unnamed.DataStore;
import unnamed.LoginHelper;
import unnamed.MineFragment;
import unnamed.OrderTabsFragment;

import static com.eldatro.loan.TestSupport.viewWithText;
import static com.eldatro.loan.TestSupport.loginNewUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends AppTestCase {

    @Test
    public void appStartSetsIsLandFromStoredUser() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // With a default of true the call returns false, so a false value is already stored before
        // any login.
        assertEquals(false, DataStore.getInstance().get("isLand", true));

        // a stored login makes the next start logged in
        loginNewUser();
        // Forcing the flag to false and resetting statics makes onCreate recompute the flag from
        // the stored user rather than keep the earlier value.
        DataStore.getInstance().put("isLand", false);
        TestSupport.resetStatics();
        app.onCreate();
        // The default here is false, so a result of true shows that onCreate wrote the flag.
        assertEquals(true, DataStore.getInstance().get("isLand", false));
        assertTrue(LoginHelper.isLoggedIn());
    }

    @Test
    public void launcherShowsBottomBarAndHomeTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationBar bar = activity.findViewById(R.id.tabs);
        assertTrue(bar.isShown());
        for (String label : new String[]{"首页", "订单", "我的"}) {
            assertNotNull(label, viewWithText(bar, label, true));
        }
        // Position 0 is the home tab, and CashbackFragment is its fragment.
        assertEquals(0, bar.getCurrentSelectedPosition());
        assertShown(activity, CashbackFragment.class);
    }

    @Test
    public void loggedOutTabOpensLoginAndResultPicksTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationBar bar = activity.findViewById(R.id.tabs);

        // Order: login succeeds, the order tab shows
        clickTab(activity, "订单");
        // A logged-out tap starts LoginAct for a result instead of switching the tab.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginAct.class.getName(), login.intent.getComponent().getClassName());
        // The Order tab asks with this request code and Mine with a different one, and the result
        // with each code picks its own tab.
        assertEquals(0x5001, login.requestCode);
        Activity loginAct = Robolectric.buildActivity(LoginAct.class, login.intent).setup().get();
        loginNewUser(loginAct);
        // Feeds LoginAct's result code back with the same intent; MainActivity then selects the
        // Order tab.
        shadowOf(activity).receiveResult(login.intent, shadowOf(loginAct).getResultCode(), null);
        assertEquals(1, bar.getCurrentSelectedPosition());
        assertShown(activity, OrderTabsFragment.class);

        // Mine after a logout: the login is left, home shows
        LoginHelper.logout(activity);
        clickTab(activity, "我的");
        login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(0x5002, login.requestCode);
        // A cancelled login leaves the selection on home (0), not on Mine.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, bar.getCurrentSelectedPosition());
        assertShown(activity, CashbackFragment.class);
    }

    @Test
    public void storedLoginShowsTabsAndTypeSwitchesAndBackExits() {
        loginNewUser();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        BottomNavigationBar bar = activity.findViewById(R.id.tabs);

        clickTab(activity, "我的");
        // While logged in, Mine opens without starting any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertShown(activity, MineFragment.class);

        // recreated, the mine tab stays chosen and only the new tab fragments listen for logins
        activity = controller.recreate().get();
        bar = activity.findViewById(R.id.tabs);
        assertEquals(2, bar.getCurrentSelectedPosition());
        assertShown(activity, MineFragment.class);
        // A receiver left behind by the destroyed instance would raise this count above 2.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent("loginStatusChanged")).size());

        // newIntent delivers the type extra to the running activity, and 1 selects the Order tab.
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("type", 1));
        assertEquals(1, bar.getCurrentSelectedPosition());
        assertShown(activity, OrderTabsFragment.class);

        activity.onBackPressed();
        // On this screen back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    private static void clickTab(Activity activity, String label) {
        View tab = viewWithText(activity.findViewById(R.id.tabs), label, true);
        // The label can sit in a child view, so the loop walks up parents until it reaches the
        // view that holds the click listener.
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        // With an always-true condition and a zero timeout, this wait ends at once.
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return true;
            }
        }, 0);
    }

    // the fragment of that class is added, shown with its view, and the only visible tab fragment
    private static void assertShown(MainActivity activity, Class<? extends Fragment> type) {
        // Runs pending transactions first so that the show or hide started by the click is
        // applied.
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments in the content container count, so two visible tab fragments fail the
            // check.
            if (fragment.isVisible() && fragment.getId() == R.id.content) {
                assertNull("two tab fragments shown", shown);
                shown = fragment;
            }
        }
        assertNotNull(shown);
        assertEquals(type, shown.getClass());
        // isShown also requires every ancestor to be visible, which goes beyond the fragment's own
        // flags.
        assertTrue(shown.getView().isShown());
        assertFalse(shown.isHidden());
    }
}
