package com.eldatro.loan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.eldatro.loan.backend.BackendServer;
import com.eldatro.loan.backend.BackendState;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
