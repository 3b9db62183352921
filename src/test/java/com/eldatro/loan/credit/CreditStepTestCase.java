/*
 * Extends CreditTestCase for tests that keep control of screen lifecycles. The centre is built
 * through an ActivityController, so it can be paused and resumed to reload. Screens started for a
 * result are caught and answered by hand, either with a made-up RESULT_OK intent or with what a
 * really built child screen set before finishing. Helpers for typing into fields and polling for
 * text fill out the set.
 */
package com.eldatro.loan.credit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.eldatro.loan.TestSupport;
import com.eldatro.loan.module.user.ui.activity.CreditCenterAct;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.shadows.ShadowActivity;

import static com.eldatro.loan.TestSupport.viewWithText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the personal info, work info and phone operator tests on top of the credit centre's. */
public abstract class CreditStepTestCase extends CreditTestCase {

    /** Main screen, Mine tab, "信用认证": the credit centre's controller, its items loaded. */
    protected ActivityController<CreditCenterAct> openCentre() {
        // The tap only records a start; building from waitForStart's intent creates the real
        // screen with the intent the app sent.
        tapCreditEntry();
        ActivityController<CreditCenterAct> centre = Robolectric.buildActivity(CreditCenterAct.class, waitForStart()).setup();
        // One known row serves as the sign that the list has loaded.
        waitForRow(centre.get(), "公积金");
        return centre;
    }

    /** The centre comes back after a step's screen closed (it reloads), and shows the row's status. */
    protected boolean backShows(ActivityController<CreditCenterAct> centre, final String name, final String status) {
        // The centre reloads on resume, so a pause and resume refetches without building a new
        // instance.
        centre.pause().resume();
        final CreditCenterAct activity = centre.get();
        return TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                idle();
                return rowShows(activity, name, status);
            }
        }, 3000);
    }

    /** Types into the edit field of the row whose label (or hint) is the text. */
    protected static void type(Activity activity, String label, String text) {
        View view = viewWithText(content(activity), label, false);
        assertNotNull(label, view);
        // A matched label is not editable, so the field is taken to be its next sibling in the
        // same row; the layout must keep the field right after its label.
        if (!(view instanceof EditText)) {
            ViewGroup row = (ViewGroup) view.getParent();
            view = row.getChildAt(row.indexOfChild(view) + 1);
        }
        ((EditText) view).setText(text);
    }

    /** The activity the screen started for a result (waiting for network callbacks), or null. */
    protected static ShadowActivity.IntentForResult waitForResultStart(final Activity activity) {
        // A one-element array lets the anonymous condition hand out what it found.
        final ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                next[0] = shadowOf(activity).getNextStartedActivityForResult();
                // plain starts (no request code) are not results to wait for
                while (next[0] != null && next[0].requestCode < 0) {
                    next[0] = shadowOf(activity).getNextStartedActivityForResult();
                }
                return next[0] != null;
            }
        }, 3000);
        // Null when 3000 ms pass with no result start; callers either use it or assert that it is
        // null.
        return next[0];
    }

    /** The started screen closed itself: Android destroys it and hands its result back. */
    protected static void closeAndAnswer(ActivityController<?> child, Activity parent, ShadowActivity.IntentForResult started) {
        Activity closed = child.get();
        // The child must have called finish itself; only then are its result code and intent
        // final.
        assertTrue(closed.isFinishing());
        child.pause().stop().destroy();
        // Code and intent are read from the child's shadow, so the parent gets exactly what the
        // child set.
        shadowOf(parent).receiveResult(started.intent, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        idle();
    }

    /** Answers the started activity, as it would on finishing with RESULT_OK. */
    protected static void answer(Activity activity, ShadowActivity.IntentForResult started, Intent result) {
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        idle();
    }

    protected static boolean shows(Activity activity, String text) {
        return viewWithText(content(activity), text, false) != null;
    }

    /** Waits until the screen shows the text. */
    protected static boolean waitForText(final Activity activity, final String text) {
        return TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Each poll idles first, so pending callbacks can update the screen before it is
                // checked.
                idle();
                return shows(activity, text);
            }
        }, 5000);
    }
}
