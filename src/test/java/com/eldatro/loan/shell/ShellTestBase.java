package com.eldatro.loan.shell;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldatro.loan.AppTestCase;
import com.eldatro.loan.TestSupport;
import com.eldatro.loan.backend.BackendState;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicInteger;

/** Helpers of the shell tests: a fresh logged-in user and the view showing a text. */
abstract class ShellTestBase extends AppTestCase {

    private static final AtomicInteger phones = new AtomicInteger(2000);

    static String newPhone() {
        return "1390000" + phones.incrementAndGet();
    }

    static BackendState.User loginNewUser() {
        return loginNewUser(Robolectric.buildActivity(Activity.class).create().get());
    }

    /** Registers a fresh user in the backend and logs it in through the app's LoginHelper on that screen. */
    static BackendState.User loginNewUser(Activity screen) {
        String phone = newPhone();
        BackendState.User user = TestSupport.state().addUser(phone, "abc12345");
        TestSupport.loginThroughLoginHelper(screen, user, phone);
        return user;
    }

    /** The shown view under root whose own TextView shows the text, or null. */
    static TextView findText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
