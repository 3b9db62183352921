package com.eldatro.loan.user;

import android.content.Intent;

import com.eldatro.loan.MainActivity;
import com.eldatro.loan.R;
import com.eldatro.loan.TestSupport;
import com.eldatro.loan.backend.BackendServer;
import com.eldatro.loan.backend.BackendState;
import com.eldatro.loan.module.user.ui.activity.ForgotPasswordAct;
import com.eldatro.loan.module.user.ui.activity.LoginAct;
import com.eldatro.loan.utils.ValidateUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import unnamed.DataStore;
import unnamed.LoginHelper;
import unnamed.UserInfo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AccountRulesTest extends UserFlowTestCase {

    @Test
    public void validationRules() {
        assertTrue(ValidateUtils.isValidPhone("13800001111"));
        assertFalse(ValidateUtils.isValidPhone("1380000111"));
        assertTrue(ValidateUtils.isValidPassword("abc12345"));
        assertFalse(ValidateUtils.isValidPassword("abcdefgh"));
        assertFalse(ValidateUtils.isValidPassword("12345678"));
        assertFalse(ValidateUtils.isValidPassword("abc1234"));
        assertFalse(ValidateUtils.isValidPassword("abc1234567890abcd"));
        assertTrue(ValidateUtils.isValidSmsCode("1234"));
        assertTrue(ValidateUtils.isValidSmsCode("123456"));
        assertFalse(ValidateUtils.isValidSmsCode("123"));
        assertFalse(ValidateUtils.isValidSmsCode("12a4"));
    }

    @Test
    public void requestsCarryTheTokenAndTheSignature() throws Exception {
        BackendState.User user = loggedIn(freshPhone(), "abc12345");
        selectTab(startApp(), 2);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return TestSupport.backend().lastRequest("act/user/count.htm") != null;
            }
        }, 5000);
        BackendServer.Request request = TestSupport.backend().lastRequest("act/user/count.htm");
        assertEquals(user.token, request.header("token"));
        assertEquals("Android", request.header("User-Agent"));
        assertEquals("2", request.param("mobileType"));
        assertEquals(String.valueOf(user.userId), request.param("userId"));
        // MD5 of secret + token + the params in key order, "k=v" joined by "|"
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<String, String>(request.params).entrySet()) {
            signed.append(signed.length() == 0 ? "" : "|").append(e.getKey()).append('=').append(e.getValue());
        }
        byte[] md5 = MessageDigest.getInstance("MD5")
                .digest(("YOUR_SIGN_SECRET" + user.token + signed).getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, md5)).toUpperCase(), request.header("signMsg"));
    }

    @Test
    public void loginNeedsBothTheFlagAndTheStoredUser() {
        loggedIn(freshPhone(), "abc12345");
        // the flag alone does not count
        DataStore.getInstance().removeObject(UserInfo2.class);
        assertTrue((Boolean) DataStore.getInstance().get("isLand", false));
        assertFalse(LoginHelper.isLoggedIn());
        MainActivity main = startApp();
        selectTab(main, 2);
        assertEquals(LoginAct.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void smsCodeIsRefusedForAnInvalidOrUnknownPhone() {
        ShadowToast.reset();
        ForgotPasswordAct invalid = open(forgot("1380000"));
        assertToast(RuntimeEnvironment.getApplication().getString(R.string.validate_phone));
        assertTrue(enabled(invalid));

        ShadowToast.reset();
        ForgotPasswordAct unknown = open(forgot(freshPhone()));
        assertToast("该手机号未注册");
        // no countdown for a refused code
        view(unknown, "获取验证码");
    }

    /** The send button is usable again (after the next rebind). */
    private static boolean enabled(final ForgotPasswordAct page) {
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
