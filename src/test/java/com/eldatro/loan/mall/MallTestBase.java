/*
 * loginNewUser keeps the logged-in user in the user field, which the mall tests use to read that
 * user's orders from BackendState. The static helpers work on an activity's decor view or on any
 * root view. waitForText and click find views by their shown text through TestSupport.texts and
 * TestSupport.viewWithText, so tests name screens by what they show. click needs the target
 * already on screen.
 */
package com.eldatro.loan.mall;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eldatro.loan.AppTestCase;
import com.eldatro.loan.TestSupport;
import com.eldatro.loan.backend.BackendState;




import static com.eldatro.loan.TestSupport.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Helpers of the mall tests: a logged-in user with some auth steps done, screen texts, the next screen. */
abstract class MallTestBase extends AppTestCase {


    /**
     * Null until a test calls loginNewUser, and replaced on each call, so a test that logs in
     * twice refers to the second user.
     */
    BackendState.User user;

    /** Registers a fresh user with the first authSteps auth steps done and logs it in through LoginHelper. */
    BackendState.User loginNewUser(int authSteps) {
        user = TestSupport.loginNewUser();
        for (int i = 0; i < authSteps; i++) {
            // Steps are marked in AUTH_STEPS order, so n marks exactly the first n steps. An
            // authSteps larger than the array's length throws ArrayIndexOutOfBoundsException.
            user.auth.put(BackendState.AUTH_STEPS[i], BackendState.AUTH_DONE);
        }
        return user;
    }

    /** Waits until the activity shows the text. */
    static void waitForText(final Activity activity, final String text) {
        final View root = activity.getWindow().getDecorView();
        // The failure message carries all texts seen at timeout, which shows what the screen held
        // instead.
        assertTrue("text " + text + " in " + texts(root), TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return texts(root).contains(text);
            }
        }, 5000));
    }

    /** Clicks the view of the activity showing the text. */
    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the view under root showing the text (e.g. a dialog's button). */
    static void click(View root, String text) {
        View view = TestSupport.viewWithText(root, text, false);
        assertNotNull("no view with " + text, view);
        // the tap lands on the nearest clickable view under the finger
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // View.performClick doesn't check the enabled flag, so this assertion is what keeps a test
        // from pressing a disabled button.
        assertTrue(text + " enabled", view.isEnabled());
        // If no ancestor is clickable, the loop stops at the top view and the click lands there.
        view.performClick();
    }

    /** Taps the row of the list at the position, as a finger would (down, up). */
    static void tapRow(RecyclerView list, int position) {
        // findViewByPosition returns only rows that are laid out, so the position must already be
        // on screen.
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        TestSupport.tapRow(list, row);
    }
}
