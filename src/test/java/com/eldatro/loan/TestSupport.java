/*
 * Helpers shared by the Robolectric tests. backend() starts one BackendServer on first use and
 * sets loan.api.url on every call, and state() exposes its BackendState so tests can add users and
 * read their data. waitFor idles the main looper in 20 ms steps and sits under every waitFor
 * helper, the dialog and activity checks, and the request drain. Login helpers register a user in
 * BackendState and then hand the same tokens to LoginHelper. resetStatics must run after each test
 * so that requests, Glide and the location client don't carry into the next application.
 */
package com.eldatro.loan;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldatro.loan.backend.BackendServer;
import com.eldatro.loan.backend.BackendState;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.zenbevio.secure.service.PayService;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicLong;

import unnamed.LoginHelper;
import unnamed.UserInfo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helpers: one backend stand-in per JVM (per Robolectric sandbox), the app pointed at it,
 * and small readers for toasts, dialogs and started activities.
 */
public final class TestSupport {

    /**
     * Created on first use and kept for the whole JVM; backend() is synchronized so only one
     * server is started.
     */
    private static BackendServer backend;
    /**
     * Seeded from the clock modulo 100000000, so a clock of 5200000123 ms starts the counter at
     * 123.
     */
    private static final AtomicLong PHONES = new AtomicLong(System.currentTimeMillis() % 100000000L);

    private TestSupport() {
    }

    /** Starts the backend once and points the app at it; call before the app starts (@BeforeClass). */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start();
        }
        // Set on every call, not only on start, so each caller leaves the property pointing at
        // this server's baseUrl.
        System.setProperty("loan.api.url", backend.baseUrl());
        return backend;
    }

    public static BackendState state() {
        return backend().state();
    }

    /** Idles the main looper until the condition holds; false after timeoutMs. */
    public static boolean waitFor(Condition condition, long timeoutMs) {
        // counts steps: Robolectric fakes the clock inside the sandbox
        for (long waited = 0; ; waited += 20) {
            // The looper is idled before the check, so a condition met by pending work returns at
            // once, and the check runs one last time at the timeout; for 5000 ms that is at most
            // 251 checks.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return true;
            }
            if (waited >= timeoutMs) {
                return false;
            }
            try {
                // The real sleep gives time to threads outside the looper, such as network calls,
                // and the next idle runs the results they posted.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and gives up, returning false as on a timeout.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Waits until a toast was shown after the last ShadowToast.reset() and returns its text (or null). */
    public static String waitForToast(long timeoutMs) {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.getLatestToast() != null;
            }
        }, timeoutMs);
        // The outcome of waitFor is ignored, so this returns null when no toast appeared in time.
        return latestToast();
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The next activity started from anywhere in the app, or null. */
    public static Intent nextStartedActivity() {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started
        // activity is returned only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next activity started from anywhere in the app, failing with the message if none is. */
    public static Intent waitForStartedActivity(String failureMessage) {
        // The one-element array lets the anonymous Condition hand out the intent it took;
        // otherwise the intent taken inside holds() would be lost.
        final Intent[] next = new Intent[1];
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                next[0] = nextStartedActivity();
                return next[0] != null;
            }
        }, 5000);
        // After 5000 ms of steps with no start, the test fails with the caller's message.
        assertNotNull(failureMessage, next[0]);
        return next[0];
    }

    /** A phone number no test has used yet in this JVM. */
    public static String freshPhone() {
        // Gives 139 followed by eight zero-padded digits, for example counter 124 gives
        // "13900000124"; the modulo keeps the part after 139 at eight digits when the counter
        // wraps.
        return String.format("139%08d", PHONES.incrementAndGet() % 100000000L);
    }

    public static BackendState.User loginNewUser() {
        // A bare Activity built by Robolectric serves as the screen when the test has none of its
        // own; it is only created, not resumed.
        return loginNewUser(Robolectric.buildActivity(Activity.class).create().get());
    }

    /** Registers a fresh user in the backend and logs it in through the app's LoginHelper on that screen. */
    public static BackendState.User loginNewUser(Activity screen) {
        String phone = freshPhone();
        // The user is added to BackendState with a fixed password before any login happens.
        BackendState.User user = state().addUser(phone, "abc12345");
        loginThroughLoginHelper(screen, user, phone);
        return user;
    }

    /** Waits for the next started activity, which must be of the class, and returns its intent. */
    public static Intent nextIntent(Class<?> expected) {
        Intent intent = waitForStartedActivity("no activity started");
        // Compares exact class names, so a subclass of the expected class fails.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the next started activity, which must be of the class, as Android would. */
    public static <T extends Activity> T startNext(Class<T> expected) {
        // The captured intent goes to the new activity so that its extras reach onCreate, and
        // setup takes it to resumed.
        return Robolectric.buildActivity(expected, nextIntent(expected)).setup().get();
    }

    /** Gives the backend user new tokens and logs it in through the app's LoginHelper on that screen. */
    public static void loginThroughLoginHelper(Activity screen, BackendState.User user, String phone) {
        // BackendState issues the tokens first, so the app ends up holding the very tokens just
        // issued for this user.
        state().login(user);
        // Built through Gson because UserInfo2 has no setters for token, refreshToken or userId;
        // userId is turned into a string to match its String field.
        JsonObject json = new JsonObject();
        json.addProperty("token", user.token);
        json.addProperty("refreshToken", user.refreshToken);
        json.addProperty("userId", String.valueOf(user.userId));
        LoginHelper.login(screen, new Gson().fromJson(json, UserInfo2.class), phone);
    }

    /** The texts of the visible TextViews under the view, joined by "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collectTexts(view, out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        // Only the view's own visibility is checked, not its ancestors or where it sits on screen;
        // a GONE or INVISIBLE group skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Every TextView, buttons and empty fields included, adds its text and a trailing "|":
            // a title followed by an empty field gives "Title||".
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits for a shown dialog whose texts contain the text, and returns it. */
    public static Dialog waitForDialog(final String text) {
        assertTrue("dialog " + text, waitFor(new Condition() {
            @Override
            public boolean holds() {
                Dialog d = latestDialog();
                // Requiring isShowing stops a dismissed earlier dialog from matching, and contains
                // lets the text be part of a longer message.
                return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
            }
        }, 5000));
        return latestDialog();
    }

    /** The first view under root whose text or hint is the given one (only among visible views if asked), or null. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V viewWithText(View root, String text, boolean onlyVisible) {
        // With onlyVisible false, hidden views are searched as well; the credit tests search that
        // way.
        if (onlyVisible && root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // An exact match, not a substring; contentEquals compares the characters of a
        // CharSequence, and the hint is tried too, so an empty field can be found by its
        // placeholder.
        if (root instanceof TextView && (text.contentEquals(((TextView) root).getText())
                || (((TextView) root).getHint() != null && text.contentEquals(((TextView) root).getHint())))) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Pre-order and depth-first, so the first match in child order wins.
                V found = viewWithText(((ViewGroup) root).getChildAt(i), text, onlyVisible);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root (itself included) of the type, or null. */
    public static <T extends View> T firstViewOfType(View root, Class<T> type) {
        // The root is tested before its children, and isInstance lets subclasses count as the
        // type.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = firstViewOfType(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets bindService reach the payment SDK's service, as Android does for the manifest's service. */
    public static void connectPayService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PayService.class);
        // Robolectric binds no service by itself; registering the component together with the
        // binder of a created PayService lets the app's bindService receive that binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PayService.class),
                Robolectric.setupService(PayService.class).onBind(intent));
    }

    /** A finger tap on a row of the list: a down and up at its middle. */
    public static void tapRow(RecyclerView list, View row) {
        // getLeft and getTop are relative to the parent, so for a row that is a direct child of
        // the list this is the row's centre in the list's coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point, 20 ms apart, with no movement, so no scroll starts and
        // the gesture is too short to be a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger pull down the pull-to-refresh layout and release. */
    public static void pullDown(PtrFrameLayout layout) {
        // no header animations: the clock stands still while the looper idles
        layout.setDurationToClose(0);
        layout.setDurationToCloseHeader(0);
        layout.setLoadingMinTime(0);
        // Pulls along the horizontal middle: a down at y 10, then 39 moves from y 30 to 790 in
        // 20-pixel steps at times t+30 to t+790, then the release at y 800 at t+900.
        float x = layout.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 800; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, x, 800, 0));
    }

    /** A content provider of the device that answers nothing; a test overrides what the app asks of it. */
    public abstract static class EmptyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports a successful start, so a subclass needs no setup of its own.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Query, getType and insert return null, and delete and update report 0 rows, so every
            // operation reports that nothing was done.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Clears the statics that outlive one test's application in the shared sandbox (Glide's view tag id may be
     * set once per process, and its singleton and the location client hold the old application); call after
     * each test.
     */
    public static void resetStatics() {
        // The requests are drained first, while the old application and Glide still exist, so
        // their callbacks finish before the teardown below.
        finishRequests();
        // the payment SDK answers unpaid again
        PayService.setUserConfirms(false);
        try {
            java.lang.reflect.Field tagId = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("tagId");
            tagId.setAccessible(true);
            // Glide refuses a new tag id once the old one has been used; resetting tagId to null
            // and the used flag to false makes the next test look like a fresh process.
            tagId.set(null, null);
            java.lang.reflect.Field used = com.bumptech.glide.request.target.ViewTarget.class
                    .getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.set(null, false);
            // getDeclaredMethod finds the method even though it isn't public, and invoke with a
            // null target works because it is static.
            java.lang.reflect.Method tearDown = com.bumptech.glide.Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
            // the location client belongs to this test's application: the next one starts its own
            java.lang.reflect.Field client = unnamed.LocationHelper.class.getDeclaredField("locationClient");
            client.setAccessible(true);
            com.amap.api.location.AMapLocationClient running =
                    (com.amap.api.location.AMapLocationClient) client.get(unnamed.LocationHelper.getInstance());
            // A null field means no test started location, so there is nothing to stop.
            if (running != null) {
                running.stopLocation();
            }
            client.set(unnamed.LocationHelper.getInstance(), null);
        } catch (Exception e) {
            // Any reflection failure, such as a renamed field, fails the test instead of leaving
            // stale state behind without notice.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the requests still in flight answer inside the test that made them, so that no late callback
     * reaches the next test's application.
     */
    private static void finishRequests() {
        try {
            // The static Retrofit of ApiClient is null if no request was ever built, and then
            // there is nothing to drain.
            java.lang.reflect.Field field = unnamed.ApiClient.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            retrofit2.Retrofit retrofit = (retrofit2.Retrofit) field.get(null);
            if (retrofit == null) {
                return;
            }
            // The cast needs the call factory to be an OkHttpClient, whose dispatcher counts calls
            // still running on background threads.
            final okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) retrofit.callFactory()).dispatcher();
            // Waits up to 10000 ms and idles the looper along the way, so calls that finish can
            // post and run their callbacks.
            waitFor(new Condition() {
                @Override
                public boolean holds() {
                    return dispatcher.runningCallsCount() == 0;
                }
            }, 10000);
            // One last idle runs callbacks posted by calls that finished after the final check.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A single-method callback, so the helpers can take anonymous classes.
     */
    public interface Condition {
        boolean holds();
    }
}
