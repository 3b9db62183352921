/*
 * Walks the two-step login screen. The phone page validates the number and either opens
 * registration for an unknown phone or switches to the password page for a known one. The password
 * page rejects malformed and wrong passwords, then logs in, finishing with RESULT_OK and
 * broadcasting loginStatusChanged. That result is handed back to MainActivity, which then shows
 * the tab that asked.
 */
package com.eldatro.loan.user;

import android.app.Activity;
import android.content.Intent;

import com.eldatro.loan.MainActivity;
import com.eldatro.loan.R;
import com.eldatro.loan.TestSupport;
import com.eldatro.loan.module.user.ui.activity.LoginAct;
import com.eldatro.loan.module.user.ui.activity.RegisterAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.DataStore;
import unnamed.LoginHelper;
import unnamed.MineFragment;
import unnamed.UserInfo2;

import static com.eldatro.loan.TestSupport.freshPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends UserFlowTestCase {

    @Test
    public void phonePageChecksThePhoneThenRegistersOrAsksForThePassword() {
        String known = freshPhone();
        // Only the known phone is registered in the backend.
        TestSupport.state().addUser(known, "abc12345");
        String unknown = freshPhone();
        LoginAct login = openLogin(startApp());

        type(login, "请输入手机号", "1380000");
        // Seven digits keep Next disabled, and the tap produces the phone-rule toast.
        assertFalse(view(login, "下一步").isEnabled());
        tap(login, "下一步");
        assertToast(string(R.string.validate_phone));

        type(login, "请输入手机号", unknown);
        tap(login, "下一步");
        Intent register = nextScreen();
        assertEquals(RegisterAct.class.getName(), register.getComponent().getClassName());
        // The unknown phone travels to registration as the "id" extra.
        assertEquals(unknown, register.getStringExtra("id"));

        type(login, "请输入手机号", known);
        tap(login, "下一步");
        // The password page masks the phone as the first three digits, four stars and the digits
        // from index 7 on, so 13800001111 shows 138****1111.
        waitForView(login, known.substring(0, 3) + "****" + known.substring(7));
        assertFalse(hasView(login, "下一步"));
        view(login, "忘记密码");
    }

    @Test
    public void passwordPageLogsInAndOpensTheTabThatAsked() {
        String phone = freshPhone();
        TestSupport.state().addUser(phone, "abc12345");
        MainActivity main = startApp();
        LoginAct login = openLogin(main);
        type(login, "请输入手机号", phone);
        tap(login, "下一步");
        waitForView(login, "忘记密码");

        // back returns to the phone page, Next comes back here
        login.onBackPressed();
        // Back on the password page returns to the phone page instead of finishing.
        assertFalse(login.isFinishing());
        waitForView(login, "下一步");
        tap(login, "下一步");
        waitForView(login, "忘记密码");

        type(login, "请输入密码", "abcdefgh");
        tap(login, "登录");
        assertToast(string(R.string.validate_password));

        type(login, "请输入密码", "wrong1234");
        tap(login, "登录");
        // A well-formed but wrong password is refused, and the user stays logged out.
        assertToast("手机号或密码错误");
        assertFalse(LoginHelper.isLoggedIn());

        type(login, "请输入密码", "abc12345");
        tap(login, "登录");
        assertTrue(waitFinishing(login));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(LoginHelper.isLoggedIn());
        assertEquals(phone, DataStore.getInstance().get(UserInfo2.class).getMobile());
        assertTrue(broadcast("loginStatusChanged"));

        // Passes the finished login's result to main with its original intent; the selection lands
        // on tab 2 with MineFragment, whose view shows the masked phone.
        returnResult(login, main, login.getIntent());
        assertEquals(2, selectedTab(main));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MineFragment") instanceof MineFragment);
        waitForView(main, phone.substring(0, 3) + "****" + phone.substring(7));
    }

    static boolean broadcast(String action) {
        // Scans every broadcast sent so far in the test, not only the last one.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }
}
