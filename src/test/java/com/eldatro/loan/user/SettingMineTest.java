/*
 * Covers the Mine tab and the settings screen for a user who is already logged in. The tab shows
 * the masked phone number and the count of finished auth items, reloads on a "loginStatusChanged"
 * broadcast and routes each of its rows to a screen. The settings screen opens the agreement web
 * page, whose progress bar follows the page's loading. Logout goes through a SweetAlertDialog: 取消
 * leaves the session alone, while confirming ends it, finishes settings and opens login on top of
 * main. Each test creates and logs in a fresh backend user before the app starts, so the screens
 * find the session already there.
 */
package com.eldatro.loan.user;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldatro.loan.MainActivity;
import com.eldatro.loan.R;
import com.eldatro.loan.TestSupport;
import com.eldatro.loan.backend.BackendState;
import com.eldatro.loan.module.common.ui.activity.WebViewAct;
import com.eldatro.loan.module.user.ui.activity.LoginAct;
import com.eldatro.loan.module.user.ui.activity.SettingAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.pedant.SweetAlert.SweetAlertDialog;
import unnamed.LoginHelper;

import static com.eldatro.loan.TestSupport.freshPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingMineTest extends UserFlowTestCase {

    @Test
    public void mineTabShowsTheUserAndCountAndItsRowsRoute() {
        String phone = freshPhone();
        // loggedIn returns the backend user record, and the test edits its auth map before the tab
        // loads, so the first load sees two finished items.
        BackendState.User user = loggedIn(phone, "abc12345");
        user.auth.put("idState", BackendState.AUTH_DONE);
        user.auth.put("contactState", BackendState.AUTH_DONE);
        MainActivity main = startApp();
        selectTab(main, 2);
        waitForView(main, phone.substring(0, 3) + "****" + phone.substring(7));
        waitForView(main, "已认证2项");

        // a login change is broadcast: the tab reloads
        user.auth.put("bankCardState", BackendState.AUTH_DONE);
        // The broadcast makes the tab fetch the user again, and the third finished item raises the
        // count from 2 to 3.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("loginStatusChanged"));
        waitForView(main, "已认证3项");

        // Each tap must start one screen, because assertRouted takes the next started intent and
        // compares it in tap order.
        tap(main, "信用认证");
        assertRouted("com.eldatro.loan.module.user.ui.activity.CreditCenterAct");
        tap(main, "中奖记录");
        assertRouted("com.eldatro.loan.module.order.ui.activity.WinningListAct");
        tap(main, "设置");
        assertRouted(SettingAct.class.getName());
    }

    @Test
    public void settingsShowsTheUserAndOpensTheAgreementPage() {
        String phone = freshPhone();
        loggedIn(phone, "abc12345");
        SettingAct setting = openSettings(startApp());
        view(setting, phone.substring(0, 3) + "****" + phone.substring(7));

        tap(setting, "用户协议");
        Intent web = nextScreen();
        assertEquals(WebViewAct.class.getName(), web.getComponent().getClassName());
        WebViewAct page = open(web);
        view(page, "用户协议");
        WebView webView = page.findViewById(R.id.webView);
        // The page loads from a fixed URL, checked through the WebView's shadow, which records the
        // last loaded URL.
        assertEquals("http://api.example/h5/agreement.html", shadowOf(webView).getLastLoadedUrl());
        // the progress bar follows the page's loading
        ProgressBar progress = page.findViewById(R.id.progressBar);
        // The chrome client is called directly to imitate loading: at 40 the bar shows 40 and
        // stays visible, and at 100 it is hidden.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void logoutAsksThenReturnsHomeAndOpensLogin() {
        loggedIn(freshPhone(), "abc12345");
        // The controller is kept so that newIntent can later deliver the home intent to this same
        // MainActivity.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        SettingAct setting = openSettings(app.get());

        // 取消 closes the question with nothing done
        tap(setting, "退出登录");
        SweetAlertDialog dialog = (SweetAlertDialog) TestSupport.latestDialog();
        // The button ids come from the SweetAlert library's own R class, not the app's.
        TextView cancel = (TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.cancel_button);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals("取消", cancel.getText().toString());
        cancel.performClick();
        // Idling lets the posted dismiss run before the dialog's state is checked.
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(LoginHelper.isLoggedIn());

        tap(setting, "退出登录");
        dialog = (SweetAlertDialog) TestSupport.latestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle();
        assertFalse(LoginHelper.isLoggedIn());
        // Confirming both ends the session and finishes the settings screen.
        assertTrue(setting.isFinishing());

        // the login screen opens last, on top of the main screen's home tab
        assertEquals(LoginAct.class.getName(), nextScreen().getComponent().getClassName());
        // nextScreen takes the most recently started screen first, so login was taken above and
        // this returns the main screen, which was started before it.
        Intent home = nextScreen();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Delivers the intent to the running MainActivity as onNewIntent, which switches it to tab
        // 0.
        app.newIntent(home);
        idle();
        assertEquals(0, selectedTab(app.get()));
    }

    /** The row asked the router for the page, and the page opens. */
    private static void assertRouted(String className) {
        assertEquals(className, nextScreen().getComponent().getClassName());
    }
}
