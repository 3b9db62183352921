/*
 * Covers password changes. The forgot-password path starts from the login screen: opening it sends
 * a code, and a wrong code is rejected. The right code is passed on to ResetPasswordAct, which
 * checks its fields and returns to the login page, and that page then accepts the new password.
 * The modify-password path starts from settings: it checks its fields, saves the new password in
 * the backend and logs out to the home tab.
 */
package com.eldatro.loan.user;

import android.content.Intent;

import com.eldatro.loan.MainActivity;
import com.eldatro.loan.R;
import com.eldatro.loan.TestSupport;
import com.eldatro.loan.module.user.ui.activity.ForgotPasswordAct;
import com.eldatro.loan.module.user.ui.activity.LoginAct;
import com.eldatro.loan.module.user.ui.activity.ModifyPasswordAct;
import com.eldatro.loan.module.user.ui.activity.ResetPasswordAct;
import com.eldatro.loan.module.user.ui.activity.SettingAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.LoginHelper;

import static com.eldatro.loan.TestSupport.freshPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PasswordTest extends UserFlowTestCase {

    @Test
    public void forgotPasswordVerifiesTheCodeAndResetsThePassword() {
        String phone = freshPhone();
        TestSupport.state().addUser(phone, "abc12345");
        LoginAct login = openLogin(startApp());
        type(login, "请输入手机号", phone);
        tap(login, "下一步");
        waitForView(login, "忘记密码");
        tap(login, "忘记密码");

        Intent forgotIntent = nextScreen();
        assertEquals(phone, forgotIntent.getStringExtra("id"));
        ShadowToast.reset();
        ForgotPasswordAct forgot = open(forgotIntent);
        // Opening the screen sends a code at once.
        assertToast("验证码已发送");
        view(forgot, phone);
        String code = TestSupport.state().lastSmsCode(phone);
        // Types a code that surely differs from the real one: if the sent code is 999999, then
        // 999998 is typed.
        type(forgot, "请输入验证码", code.equals("999999") ? "999998" : "999999");
        tap(forgot, "下一步");
        assertToast("验证码错误");
        type(forgot, "请输入验证码", code);
        tap(forgot, "下一步");

        Intent resetIntent = nextScreen();
        assertEquals(ResetPasswordAct.class.getName(), resetIntent.getComponent().getClassName());
        // The verified code travels to the reset screen as the "code" extra.
        assertEquals(code, resetIntent.getStringExtra("code"));
        ResetPasswordAct reset = open(resetIntent);
        tap(reset, "确定");
        // Tapping with empty fields gives the empty-field message naming the new-password field.
        assertToast(string(R.string.validate_cannot_be_empty, string(R.string.modify_password_new)));
        type(reset, "请输入新密码", "new12345");
        type(reset, "请再次输入新密码", "new12399");
        tap(reset, "确定");
        assertToast(string(R.string.validate_password_different));
        type(reset, "请再次输入新密码", "new12345");
        tap(reset, "确定");
        assertToast("密码重置成功");
        // The reset result goes back to ForgotPasswordAct, which then finishes.
        returnResult(reset, forgot, resetIntent);
        assertTrue(forgot.isFinishing());

        // the login screen below now takes the new password
        type(login, "请输入密码", "new12345");
        tap(login, "登录");
        // Logging in with the new password shows that the backend stored it.
        assertTrue(waitFinishing(login));
        assertTrue(LoginHelper.isLoggedIn());
    }

    @Test
    public void modifyPasswordChecksTheFieldsThenLogsOut() {
        String phone = freshPhone();
        loggedIn(phone, "abc12345");
        SettingAct setting = openSettings(startApp());
        tap(setting, "修改密码");
        ModifyPasswordAct modify = open(nextScreen());

        tap(modify, "忘记密码");
        Intent forgot = nextScreen();
        assertEquals(ForgotPasswordAct.class.getName(), forgot.getComponent().getClassName());
        // Forgot, opened from the modify screen, carries the logged-in phone as "id".
        assertEquals(phone, forgot.getStringExtra("id"));

        tap(modify, "确定");
        // An empty old password is checked first.
        assertToast(string(R.string.modify_password_old_hint));
        type(modify, "请输入原密码", "abc12345");
        type(modify, "请输入新密码", "new12345");
        type(modify, "请再次输入新密码", "new1234");
        tap(modify, "确定");
        // The confirmation new1234 differs from new12345, so the mismatch message shows.
        assertToast(string(R.string.validate_password_different));
        type(modify, "请再次输入新密码", "new12345");
        tap(modify, "确定");
        assertToast("密码修改成功");
        assertTrue(waitFinishing(modify));
        // A successful change also logs the user out.
        assertFalse(LoginHelper.isLoggedIn());
        assertEquals("new12345", TestSupport.state().user(phone).password);
        Intent home = nextScreen();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Type 0 selects the home tab on the reopened main screen.
        assertEquals(0, home.getIntExtra("type", -1));
    }
}
