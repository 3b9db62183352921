/*
 * Checks account rules: the ValidateUtils formats for phone, password and SMS code, that being
 * logged in needs both the isLand flag and a stored UserInfo2, and that ForgotPasswordAct refuses
 * to send a code for a malformed or unregistered phone. Screens are opened and inspected through
 * the UserFlowTestCase helpers.
 */
package com.eldatro.loan.user;

import android.content.Intent;

import com.eldatro.loan.MainActivity;
import com.eldatro.loan.R;
import com.eldatro.loan.TestSupport;
import com.eldatro.loan.module.user.ui.activity.ForgotPasswordAct;
import com.eldatro.loan.module.user.ui.activity.LoginAct;
import com.eldatro.loan.utils.ValidateUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import unnamed.DataStore;
import unnamed.LoginHelper;
import unnamed.UserInfo2;

import static com.eldatro.loan.TestSupport.freshPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AccountRulesTest extends UserFlowTestCase {

    @Test
    public void validationRules() {
        // Phone: 11 digits pass and 10 fail.
        assertTrue(ValidateUtils.isValidPhone("13800001111"));
        assertFalse(ValidateUtils.isValidPhone("1380000111"));
        // Password: it needs both letters and digits, and 8 characters pass while 7 and 17 fail.
        assertTrue(ValidateUtils.isValidPassword("abc12345"));
        assertFalse(ValidateUtils.isValidPassword("abcdefgh"));
        assertFalse(ValidateUtils.isValidPassword("12345678"));
        assertFalse(ValidateUtils.isValidPassword("abc1234"));
        assertFalse(ValidateUtils.isValidPassword("abc1234567890abcd"));
        // SMS code: 4 and 6 digits pass, while 3 digits or a letter fail.
        assertTrue(ValidateUtils.isValidSmsCode("1234"));
        assertTrue(ValidateUtils.isValidSmsCode("123456"));
        assertFalse(ValidateUtils.isValidSmsCode("123"));
        assertFalse(ValidateUtils.isValidSmsCode("12a4"));
    }

    @Test
    public void loginNeedsBothTheFlagAndTheStoredUser() {
        loggedIn(freshPhone(), "abc12345");
        // the flag alone does not count
        DataStore.getInstance().removeObject(UserInfo2.class);
        assertTrue((Boolean) DataStore.getInstance().get("isLand", false));
        assertFalse(LoginHelper.isLoggedIn());
        MainActivity main = startApp();
        // The Mine tab then asks for login, so the app applies the same check.
        selectTab(main, 2);
        assertEquals(LoginAct.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void smsCodeIsRefusedForAnInvalidOrUnknownPhone() {
        ShadowToast.reset();
        // Opening the screen with a 7-digit phone makes it try to send a code at once and show the
        // phone-rule toast.
        ForgotPasswordAct invalid = open(forgot("1380000"));
        assertToast(RuntimeEnvironment.getApplication().getString(R.string.validate_phone));
        // After the refusal the send button is usable again.
        assertTrue(enabled(invalid));

        ShadowToast.reset();
        ForgotPasswordAct unknown = open(forgot(freshPhone()));
        assertToast("该手机号未注册");
        // no countdown for a refused code
        view(unknown, "获取验证码");
    }

    /** The send button is usable again (after the next rebind). */
    private static boolean enabled(final ForgotPasswordAct page) {
        // Polls for up to 2000 ms and returns false if the button stays disabled.
        return TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return button(page, "获取验证码").isEnabled();
            }
        }, 2000);
    }

    private static Intent forgot(String phone) {
        return new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordAct.class).putExtra("id", phone);
    }
}
