package com.eldatro.loan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldatro.loan.backend.BackendServer;
import com.eldatro.loan.backend.BackendState;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.LoginHelper;
import unnamed.UserInfo2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helpers: one backend stand-in per JVM (per Robolectric sandbox), the app pointed at it,
 * and small readers for toasts, dialogs and started activities.
 */
public final class TestSupport {

    private static BackendServer backend;

    private TestSupport() {
    }

    /** Starts the backend once and points the app at it; call before the app starts (@BeforeClass). */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start();
        }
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
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return true;
            }
            if (waited >= timeoutMs) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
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
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next activity started from anywhere in the app, failing with the message if none is. */
    public static Intent waitForStartedActivity(String failureMessage) {
        final Intent[] next = new Intent[1];
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                next[0] = nextStartedActivity();
                return next[0] != null;
            }
        }, 5000);
        assertNotNull(failureMessage, next[0]);
        return next[0];
    }

    /** Gives the backend user new tokens and logs it in through the app's LoginHelper on that screen. */
    public static void loginThroughLoginHelper(Activity screen, BackendState.User user, String phone) {
        state().login(user);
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
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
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
                return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
            }
        }, 5000));
        return latestDialog();
    }

    /** The first view under root whose text is the given one (only among visible views if asked), or null. */
    public static View viewWithText(View root, String text, boolean onlyVisible) {
        if (onlyVisible && root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text, onlyVisible);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root (itself included) of the type, or null. */
    public static View firstViewOfType(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstViewOfType(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clears the library statics that outlive one test's application in the shared sandbox (Glide's view tag
     * id may be set once per process, and its singleton holds the old application); call after each test.
     */
    public static void resetStatics() {
        finishRequests();
        try {
            java.lang.reflect.Field tagId = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("tagId");
            tagId.setAccessible(true);
            tagId.set(null, null);
            java.lang.reflect.Field used = com.bumptech.glide.request.target.ViewTarget.class
                    .getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.set(null, false);
            java.lang.reflect.Method tearDown = com.bumptech.glide.Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the requests still in flight answer inside the test that made them, so that no late callback
     * reaches the next test's application.
     */
    private static void finishRequests() {
        try {
            java.lang.reflect.Field field = unnamed.ApiClient.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            retrofit2.Retrofit retrofit = (retrofit2.Retrofit) field.get(null);
            if (retrofit == null) {
                return;
            }
            final okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) retrofit.callFactory()).dispatcher();
            waitFor(new Condition() {
                @Override
                public boolean holds() {
                    return dispatcher.runningCallsCount() == 0;
                }
            }, 10000);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Condition {
        boolean holds();
    }
}
