/*
 * Drives the credit centre against the test backend. Auth states put on the user show up as row
 * statuses, and a pull-to-refresh reloads them after the server state changes. The done button
 * closes the screen, and a step tapped before personal info is done only gets a dialog.
 */
package com.eldatro.loan.credit;


import com.eldatro.loan.TestSupport;
import com.eldatro.loan.backend.BackendState;
import com.eldatro.loan.module.user.ui.activity.CreditCenterAct;

import org.junit.Test;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static com.eldatro.loan.TestSupport.viewWithText;
import static com.eldatro.loan.TestSupport.firstViewOfType;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CreditCentreTest extends CreditTestCase {

    @Test
    public void centreListsItemStatesRefreshesAndCloses() {
        final BackendState.User user = loginUser();
        // Set before the centre opens, so the first load already reports this item as in progress.
        user.auth.put("workInfoState", "20");
        final CreditCenterAct centre = openCreditCentre();
        assertTrue(rowShows(centre, "个人信息", "已完成"));
        assertTrue(rowShows(centre, "工作信息", "认证中"));
        assertTrue(rowShows(centre, "收款银行卡", "未完成"));

        // the state changes on the server; a pull reloads it
        user.auth.put("workInfoState", "30");
        // Only the pull makes the open centre fetch again; the condition idles the looper each
        // poll so the reply can land within 5000 ms.
        TestSupport.pullDown((PtrFrameLayout) firstViewOfType(content(centre), PtrFrameLayout.class));
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                idle();
                return rowShows(centre, "工作信息", "已完成");
            }
        }, 5000));

        viewWithText(content(centre), "完成", false).performClick();
        assertTrue(centre.isFinishing());
    }

    @Test
    public void otherItemsWaitForPersonalInfo() {
        BackendState.User user = loginUser();
        // Undoes the done state loginUser set, so personal info counts as unfinished for this
        // test.
        user.auth.put("idState", "10");
        CreditCenterAct centre = openCreditCentre();
        tapRow(centre, "收款银行卡");
        waitForDialog("请先完成个人信息认证");
        assertNull(TestSupport.nextStartedActivity());
    }
}
