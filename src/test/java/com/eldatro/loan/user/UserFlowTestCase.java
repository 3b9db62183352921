/*
 * Gives the user tests a small set of user actions on Robolectric: finding views by text or hint,
 * typing, tapping, waiting and opening screens. Android never launches a screen here. A test takes
 * the started intent with nextScreen and builds the named Activity with open, and returnResult
 * carries a finished screen's result back by hand. Every action ends by idling the main looper, so
 * posted work runs before the next assertion. Waits poll TestSupport for up to 5000 ms, and
 * loggedIn puts a user into the backend state and logs it in before any screen starts.
 */
package com.eldatro.loan.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.eldatro.loan.AppTestCase;
import com.eldatro.loan.MainActivity;
import com.eldatro.loan.R;
import com.eldatro.loan.TestSupport;
import com.eldatro.loan.backend.BackendState;
import com.eldatro.loan.module.user.ui.activity.LoginAct;
import com.eldatro.loan.module.user.ui.activity.SettingAct;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.LoginHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps a user takes through the account screens, shared by the user tests. */
abstract class UserFlowTestCase extends AppTestCase {

    /** The launcher screen, as Android starts it. */
    static MainActivity startApp() {
        // setup takes the Activity through create, start and resume, so its views are laid out and
        // visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs before every test in the subclasses, before any screen is built.
     */
    @Before
    public void grantPhoneState() {
        // the user allows the phone-state permission the login screen asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** The Mine tab of a logged-out user: the login screen it opens. */
    static LoginAct openLogin(MainActivity main) {
        // While no one is logged in, selecting the Mine tab starts the login screen rather than
        // showing the tab.
        selectTab(main, 2);
        return open(nextScreen());
    }

    /** The Mine tab's 设置, opened from the main screen. */
    static SettingAct openSettings(MainActivity main) {
        selectTab(main, 2);
        tap(main, "设置");
        return open(nextScreen());
    }

    static void selectTab(MainActivity main, int position) {
        ((BottomNavigationBar) main.findViewById(R.id.tabs)).selectTab(position);
        // Idling lets the tab listeners run, including any screen they start.
        idle();
    }

    static int selectedTab(MainActivity main) {
        return ((BottomNavigationBar) main.findViewById(R.id.tabs)).getCurrentSelectedPosition();
    }

    /** The screen the app started last and not yet taken (waits for network callbacks). */
    static Intent nextScreen() {
        return TestSupport.waitForStartedActivity("no screen started");
    }

    /** Builds the Activity the intent names, as Android would on startActivity. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // The cast is unchecked, so a wrong target type fails only at the caller's assignment
            // as a ClassCastException.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Building with the intent makes getIntent return it, so extras such as "id" reach the
            // screen.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Wrapped so that a bad component name fails the test without the helpers declaring a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    static void returnResult(Activity child, Activity parent, Intent startedBy) {
        // The test fails here if the child has not finished within 5000 ms.
        assertTrue(waitFinishing(child));
        // Robolectric finds the request code by the intent the parent started, so startedBy must
        // be that same intent, for example login.getIntent() when main started login.
        shadowOf(parent).receiveResult(startedBy, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /**
     * Returns false when the Activity is still not finishing after 5000 ms; callers assert on it.
     */
    static boolean waitFinishing(final Activity activity) {
        return TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return activity.isFinishing();
            }
        }, 5000);
    }

    /** The visible view whose text or hint is the given text. */
    @SuppressWarnings("unchecked")
    static <V extends View> V view(Activity activity, String text) {
        View found = TestSupport.viewWithText(activity.getWindow().getDecorView(), text, true);
        assertNotNull("no view shows " + text, found);
        return (V) found;
    }

    static boolean hasView(Activity activity, String text) {
        return TestSupport.viewWithText(activity.getWindow().getDecorView(), text, true) != null;
    }

    /** Waits until a view shows the text (e.g. after a network answer) and returns it. */
    static <V extends View> V waitForView(final Activity activity, final String text) {
        // The wait's result is ignored, because view() then fails with a message naming the text
        // if it is still missing.
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return hasView(activity, text);
            }
        }, 5000);
        return view(activity, text);
    }

    /** The first visible tappable view whose text or hint is the given text, or null. */
    private static View tappable(View view, String text) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only clickable TextViews match, and their text and hint are compared as strings.
        if (view instanceof TextView && view.isClickable()) {
            TextView tv = (TextView) view;
            if (text.equals(String.valueOf(tv.getText())) || text.equals(String.valueOf(tv.getHint()))) {
                return view;
            }
        }
        // Searches depth first in child order, so the first match in layout order wins.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = tappable(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The tappable view showing the text (a button rather than a title of the same text). */
    @SuppressWarnings("unchecked")
    static <V extends View> V button(Activity activity, String text) {
        // Tappable text wins, so a button beats a title that shows the same words.
        View found = tappable(activity.getWindow().getDecorView(), text);
        if (found == null) {
            // a label inside a tappable row: the touch lands on the row
            found = TestSupport.viewWithText(activity.getWindow().getDecorView(), text, true);
            // Climbs until a clickable ancestor is found; past the root the parent is not a View,
            // so the search ends with null and the assertion below fails.
            while (found != null && !found.isClickable()) {
                found = found.getParent() instanceof View ? (View) found.getParent() : null;
            }
        }
        assertNotNull("nothing to tap shows " + text, found);
        return (V) found;
    }

    static void type(Activity activity, String hint, String text) {
        // The cast fails if the first view matching the hint is not an EditText, for example a
        // label with the same text.
        EditText edit = view(activity, hint);
        edit.setText(text);
        idle();
    }

    /** Taps the view showing the text; a second passes first, as between two taps of a user. */
    static void tap(Activity activity, String text) {
        // Moving the clock on also runs any delayed tasks that fall due within that second, before
        // the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Cleared so that toast() reports a toast from this tap and not an earlier one.
        ShadowToast.reset();
        button(activity, text).performClick();
        idle();
    }

    static String toast() {
        // Waits up to 5000 ms for a toast.
        return TestSupport.waitForToast(5000);
    }

    static void idle() {
        // Runs the main-looper tasks that are due now, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** Registers the user in the backend and logs it in through the app's LoginHelper. */
    static BackendState.User loggedIn(String phone, String password) {
        // The user exists in the backend first, so later calls from the app find it.
        BackendState.User user = TestSupport.state().addUser(phone, password);
        // A created but not set-up Activity is enough as the context the login helper takes.
        TestSupport.loginThroughLoginHelper(Robolectric.buildActivity(Activity.class).get(), user, phone);
        assertTrue(LoginHelper.isLoggedIn());
        return user;
    }

    static void assertToast(String expected) {
        assertEquals(expected, toast());
    }
}
