/*
 * Covers the phone operator step. The login form moves through the fields in the order the server
 * asks for them: phone and service password, then an SMS captcha with a resend countdown, then a
 * query password. It ends when the submission is accepted and the centre shows the step in
 * progress. A second test opens the status page, which polls while the operator check runs.
 */
package com.eldatro.loan.credit;

import android.os.Looper;
import android.widget.TextView;

import com.eldatro.loan.TestSupport;
import com.eldatro.loan.backend.BackendState;
import com.eldatro.loan.module.user.ui.activity.CreditCenterAct;
import com.eldatro.loan.module.user.ui.activity.CreditPhoneAct;
import com.eldatro.loan.module.user.ui.activity.CreditPhoneTwoAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.eldatro.loan.TestSupport.viewWithText;
import static com.eldatro.loan.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreditOperatorTest extends CreditStepTestCase {

    @Test
    public void loginFormFollowsTheServersSteps() {
        BackendState.User user = loginUser();
        ActivityController<CreditCenterAct> centre = openCentre();
        tapRow(centre.get(), "手机运营商");
        final CreditPhoneTwoAct form = startNext(CreditPhoneTwoAct.class);

        viewWithText(content(form), "提交", false).performClick();
        assertEquals("请输入手机号码", TestSupport.waitForToast(1000));
        // Lets a second pass so the click guard does not swallow the next submit.
        idle();
        type(form, "请输入手机号码", user.phone);
        type(form, "请输入服务密码", "880808");
        viewWithText(content(form), "提交", false).performClick();
        // the operator sent a captcha: the countdown runs
        final TextView timer = (TextView) form.findViewById(com.eldatro.loan.R.id.timeButton);
        assertTrue(TestSupport.waitFor(counting(timer), 5000));

        // once it ran out, resend restarts it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(counting(timer).holds());
        // Clears earlier toasts so the next waitForToast only sees new ones.
        ShadowToast.reset();
        timer.performClick();
        assertTrue(TestSupport.waitFor(counting(timer), 5000));
        // The backend records the code it sent; the test reads it from there instead of an SMS.
        String code = TestSupport.state().lastSmsCode(user.phone);

        ShadowToast.reset();
        type(form, "请输入短信验证码", code);
        viewWithText(content(form), "提交", false).performClick();
        // the server asks for the query password next
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                idle();
                return viewWithText(content(form), "请输入查询密码", false).isShown();
            }
        }, 5000));
        // Submitting without the now-visible query password must be refused with a toast naming
        // that field.
        viewWithText(content(form), "提交", false).performClick();
        assertEquals("请输入查询密码", TestSupport.waitForToast(1000));
        idle();
        type(form, "请输入查询密码", "123456");
        ShadowToast.reset();
        viewWithText(content(form), "提交", false).performClick();
        assertEquals("运营商认证已提交，请等待审核", TestSupport.waitForToast(5000));
        assertTrue(form.isFinishing());

        // The same centre instance is paused and resumed, which makes it reload its rows.
        assertTrue(backShows(centre, "手机运营商", "认证中"));
    }

    /**
     * True while the countdown runs: the button is disabled and its text ends with the countdown
     * suffix.
     */
    private static TestSupport.Condition counting(final TextView timer) {
        return new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return !timer.isEnabled() && timer.getText().toString().endsWith("秒后重新获取");
            }
        };
    }

    @Test
    public void statusPagePollsWhileInProgress() {
        BackendState.User user = loginUser();
        user.auth.put("phoneState", "20");
        CreditCenterAct centre = openCreditCentre();
        // the operator's report arrives after the centre loaded
        user.auth.put("phoneState", "30");
        tapRow(centre, "手机运营商");
        // Built from the started intent, so the test owns the controller and can drive the page
        // through its lifecycle.
        ActivityController<CreditPhoneAct> controller = Robolectric.buildActivity(CreditPhoneAct.class, waitForStart()).setup();
        CreditPhoneAct status = controller.get();
        assertTrue(waitForText(status, "您的手机运营商信息已认证成功"));
        assertFalse(viewWithText(content(status), "已认证", false).isEnabled());
        // leaving the page stops the polling
        controller.pause().stop().destroy();
    }
}
