/*
 * Base of the credit tests. It logs in a user whose personal info is done, reaches the credit
 * centre from the main screen's Mine tab, and finds, taps and checks rows, dialogs and started
 * screens. Everything runs on Robolectric's paused main looper. Each step therefore calls idle()
 * or polls through TestSupport.waitFor, idling inside the condition, so backend callbacks can
 * land. Rows are found only among laid-out RecyclerView children.
 */
package com.eldatro.loan.credit;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.eldatro.loan.AppTestCase;
import com.eldatro.loan.MainActivity;
import com.eldatro.loan.R;
import com.eldatro.loan.TestSupport;
import com.eldatro.loan.backend.BackendState;
import com.eldatro.loan.module.user.ui.activity.CreditCenterAct;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;
import unnamed.MineFragment;

import static com.eldatro.loan.TestSupport.viewWithText;
import static com.eldatro.loan.TestSupport.startNext;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the credit tests: a logged-in user, the way from the main screen to the credit
 * centre, and finding and tapping what a user sees.
 */
// a tall screen, so that every row of the credit centre is laid out
@Config(qualifiers = "h1000dp")
public abstract class CreditTestCase extends AppTestCase {


    /** A fresh user, logged in through the app's LoginHelper; its personal info is verified. */
    protected BackendState.User loginUser() {
        BackendState.User user = TestSupport.loginNewUser();
        // Personal info is marked done because the other items wait for it; tests of that step set
        // it back.
        user.auth.put("idState", BackendState.AUTH_DONE);
        return user;
    }

    /** Main screen, Mine tab, "信用认证": the credit centre with its items loaded. */
    protected CreditCenterAct openCreditCentre() {
        tapCreditEntry();
        final CreditCenterAct centre = startNext(CreditCenterAct.class);
        waitForRow(centre, "公积金");
        return centre;
    }

    /** Main screen, Mine tab: taps "信用认证", which starts the credit centre. */
    protected static void tapCreditEntry() {
        // A new MainActivity is set up on every call, so each trip to the centre starts from a
        // fresh main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.tabs)).selectTab(2);
        // Lets the tab switch's fragment transaction run before the fragment is looked up.
        idle();
        // The lookup depends on the fragment having been added under its simple class name as tag.
        MineFragment mine = (MineFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MineFragment.class.getSimpleName());
        ((View) viewWithText(mine.getView(), "信用认证", false).getParent()).performClick();
    }

    /** Waits until the centre's list shows the item, and returns its row. */
    protected View waitForRow(final Activity centre, final String name) {
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                idle();
                return row(centre, name) != null;
            }
        }, 5000));
        return row(centre, name);
    }

    /** The row of the centre's list that shows the name, or null. */
    protected View row(Activity centre, String name) {
        RecyclerView list = (RecyclerView) TestSupport.firstViewOfType(centre.getWindow().getDecorView(), RecyclerView.class);
        // Only children currently attached to the list are searched, so an item the list has not
        // laid out gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (viewWithText(list.getChildAt(i), name, false) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps a row of the centre's list (a down and up inside it). */
    protected void tapRow(Activity centre, String name) {
        View row = waitForRow(centre, name);
        // row() only returns direct children of the list, so the row's parent is always the list
        // itself.
        TestSupport.tapRow((RecyclerView) row.getParent(), row);
        idle();
    }

    /** The status text a row of the centre shows. */
    protected boolean rowShows(Activity centre, String name, String status) {
        View row = row(centre, name);
        // False while the row is absent, so callers can poll this before the list has loaded.
        return row != null && viewWithText(row, status, false) != null;
    }

    /** The next started activity's intent (waiting for network callbacks). */
    protected Intent waitForStart() {
        return TestSupport.waitForStartedActivity("no activity started");
    }

    /** Waits for a SweetAlert dialog showing the text. */
    protected SweetAlertDialog waitForDialog(final String text) {
        assertTrue("no dialog: " + text, TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Only a showing SweetAlert dialog whose content text matches exactly counts;
                // other dialogs or older texts keep the wait going.
                return TestSupport.latestDialog() instanceof SweetAlertDialog
                        && TestSupport.latestDialog().isShowing()
                        && text.equals(((SweetAlertDialog) TestSupport.latestDialog()).getContentText());
            }
        }, 5000));
        return (SweetAlertDialog) TestSupport.latestDialog();
    }

    protected void confirm(SweetAlertDialog dialog) {
        // The confirm button is found by the SweetAlert library's own id.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle();
    }

    /** Runs what is due on the main thread, letting a second of the clock pass (frames, click guards). */
    protected static void idle() {
        // idleFor advances the paused looper's clock by one second and runs every task due by
        // then, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }
    protected static View content(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
