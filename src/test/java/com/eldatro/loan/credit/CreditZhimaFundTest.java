/*
 * Drives two entries of the credit centre for a logged-in user. Each row opens its own auth
 * screen, and that screen's action button starts WebViewAct with a fixed title and a url
 * containing a known path. The fund case then opens the credit centre again to check that the row
 * shows 认证中 and that the fund screen's button is disabled. loginUser, openCreditCentre, tapRow,
 * rowShows and waitForStart come from CreditTestCase; startNext and viewWithText come from
 * TestSupport.
 */
package com.eldatro.loan.credit;

import android.content.Intent;
import android.widget.Button;

import com.eldatro.loan.module.common.ui.activity.WebViewAct;
import com.eldatro.loan.module.user.ui.activity.CreditAccumulationAct;
import com.eldatro.loan.module.user.ui.activity.CreditCenterAct;
import com.eldatro.loan.module.user.ui.activity.CreditZmxyAct;

import org.junit.Test;

import static com.eldatro.loan.TestSupport.viewWithText;
import static com.eldatro.loan.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class CreditZhimaFundTest extends CreditTestCase {

    @Test
    public void zhimaOpensScorePageInWebView() {
        loginUser();
        CreditCenterAct centre = openCreditCentre();
        tapRow(centre, "芝麻信用");
        // startNext builds the screen that the row tap launched, typed as CreditZmxyAct, and the
        // next line checks its intro text before the button is used.
        CreditZmxyAct zhima = startNext(CreditZmxyAct.class);
        assertNotNull(viewWithText(content(zhima), "授权芝麻信用，有助于提高您的信用额度", false));

        // token first, then the score page
        viewWithText(content(zhima), "去授权", false).performClick();
        // The intent returned by waitForStart is the one the auth button started, so the
        // assertions below read the extras that button put on it.
        Intent web = waitForStart();
        assertEquals(WebViewAct.class.getName(), web.getComponent().getClassName());
        assertEquals("芝麻信用授权", web.getStringExtra("title"));
        // Only the path and the token parameter name are checked, so the token value can differ
        // between runs.
        assertTrue(web.getStringExtra("url").contains("/h5/zhima/score.html?token="));
    }

    @Test
    public void accFundOpensWebViewThenShowsCrediting() {
        loginUser();
        CreditCenterAct centre = openCreditCentre();
        tapRow(centre, "公积金");
        CreditAccumulationAct fund = startNext(CreditAccumulationAct.class);
        viewWithText(content(fund), "去认证", false).performClick();
        Intent web = waitForStart();
        assertEquals(WebViewAct.class.getName(), web.getComponent().getClassName());
        assertEquals("公积金认证", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").contains("/h5/accFund/"));

        // back in the centre the request shows as under way, and so does the screen
        centre = openCreditCentre();
        // The centre is built again so that its rows reflect the state after the web step, not the
        // state read by the first screen.
        assertTrue(rowShows(centre, "公积金", "认证中"));
        tapRow(centre, "公积金");
        fund = startNext(CreditAccumulationAct.class);
        assertNotNull(viewWithText(content(fund), "您的公积金信息正在认证中，请耐心等待", false));
        // The same screen now shows the waiting message and a 认证中 button instead of 去认证, and the
        // assertion requires that button to be disabled.
        assertFalse(((Button) viewWithText(content(fund), "认证中", false)).isEnabled());
    }
}
