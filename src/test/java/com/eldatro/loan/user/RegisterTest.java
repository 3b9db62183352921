/*
 * Drives account registration end to end on Robolectric. The test starts the main screen, types a
 * fresh phone number on the login screen and follows the intent it starts to the register screen.
 * There it checks the SMS code, the form's checks and the agreement box, then hands the results
 * back by hand, from register to login to main. A second test checks that the register screen
 * takes the device position once and then stops. The steps use the UserFlowTestCase helpers, and
 * TestSupport's backend state supplies the sent code and the stored user.
 */
package com.eldatro.loan.user;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.eldatro.loan.MainActivity;
import com.eldatro.loan.R;
import com.eldatro.loan.TestSupport;
import com.eldatro.loan.module.user.ui.activity.LoginAct;
import com.eldatro.loan.module.user.ui.activity.RegisterAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import unnamed.LocationHelper;
import unnamed.LoginHelper;

import static com.eldatro.loan.TestSupport.freshPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends UserFlowTestCase {

    @Test
    public void registerSendsACodeChecksTheFormAndLogsTheNewUserIn() {
        // A number with no account yet, so the login screen's 下一步 starts the register screen
        // rather than a password step; the intent is assigned to RegisterAct below.
        String phone = freshPhone();
        MainActivity main = startApp();
        LoginAct login = openLogin(main);
        type(login, "请输入手机号", phone);
        tap(login, "下一步");
        Intent registerIntent = nextScreen();

        // Cleared before the screen is built, because the register screen shows the code-sent
        // toast on its own as it opens, and assertToast must not see an older one.
        ShadowToast.reset();
        RegisterAct register = open(registerIntent);
        assertToast("验证码已发送");
        // The resend control shows its countdown text and stays disabled while it runs.
        assertFalse(view(register, "60秒后重新获取").isEnabled());
        // The code is read from the backend state, as the user would read the SMS.
        String code = TestSupport.state().lastSmsCode(phone);
        assertEquals(6, code.length());

        // The button only checks that both fields are filled: the invalid code "12" and the
        // letters-only password "abcdefgh" already enable it, and validity is checked on the tap.
        assertFalse(button(register, "注册").isEnabled());
        type(register, "请输入验证码", "12");
        type(register, "请设置8-16位字母和数字组合的密码", "abcdefgh");
        assertTrue(button(register, "注册").isEnabled());
        tap(register, "注册");
        // With both values invalid, only the code's message appears, so the code is checked before
        // the password.
        assertToast(string(R.string.validate_code));
        type(register, "请输入验证码", code);
        tap(register, "注册");
        assertToast(string(R.string.validate_password));
        // Eight characters mixing letters and digits, which passes the password check the previous
        // tap failed.
        type(register, "请设置8-16位字母和数字组合的密码", "abc12345");

        // the agreement must stay checked
        tap(register, "我已阅读并同意《用户注册协议》");
        assertFalse(button(register, "注册").isEnabled());
        tap(register, "我已阅读并同意《用户注册协议》");
        assertTrue(button(register, "注册").isEnabled());

        tap(register, "注册");
        // waitFinishing polls for up to 5000 ms, long enough for the registration call to answer.
        assertTrue(waitFinishing(register));
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertTrue(LoginHelper.isLoggedIn());
        // The backend stores the password exactly as typed.
        assertEquals("abc12345", TestSupport.state().user(phone).password);

        // the login screen closes with the registration, the Mine tab opens
        returnResult(register, login, registerIntent);
        returnResult(login, main, login.getIntent());
        // Tab positions count from 0; position 2 is the Mine tab.
        assertEquals(2, selectedTab(main));
        // The masked number keeps the first three digits and the digits from index 7 on, so
        // 13812345678 shows as 138****5678.
        waitForView(main, phone.substring(0, 3) + "****" + phone.substring(7));
    }

    @Test
    public void registerScreenLocatesOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Without this grant, a location read would fail for lack of permission, and no latitude
        // would reach LocationHelper.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(22.5));
        // The "id" extra carries the phone number, as the login screen passes it.
        open(new Intent(app, RegisterAct.class).putExtra("id", freshPhone()));
        // Idling 30 seconds runs every delayed task due in that span, so a periodic location
        // request would have reported several times by now.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(22.5, LocationHelper.getInstance().getLatitude(), 0);

        // the screen's single request has ended: a later position is not taken
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(23.1));
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(22.5, LocationHelper.getInstance().getLatitude(), 0);
    }

    /**
     * Builds a GPS fix at the given latitude with a fixed longitude.
     */
    private static Location fix(double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(113.9);
        // Stamped with the current time, so a reader that picks the newest last-known fix by time
        // chooses this one over older fixes.
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
