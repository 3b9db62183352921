package com.eldatro.loan.credit;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.eldatro.loan.TestSupport;
import com.eldatro.loan.backend.BackendState;
import com.eldatro.loan.module.user.ui.activity.CreditCenterAct;

import org.junit.Test;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static com.eldatro.loan.TestSupport.firstViewOfType;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CreditACentreTest extends CreditATestCase {

    @Test
    public void centreListsItemStatesRefreshesAndCloses() {
        final BackendState.User user = loginUser();
        user.auth.put("workInfoState", "20");
        final CreditCenterAct centre = openCreditCentre();
        assertTrue(rowShows(centre, "个人信息", "已完成"));
        assertTrue(rowShows(centre, "工作信息", "认证中"));
        assertTrue(rowShows(centre, "收款银行卡", "未完成"));

        // the state changes on the server; a pull reloads it
        user.auth.put("workInfoState", "30");
        pullDown((PtrFrameLayout) firstViewOfType(content(centre), PtrFrameLayout.class));
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                idle();
                return rowShows(centre, "工作信息", "已完成");
            }
        }, 5000));

        find(content(centre), "完成").performClick();
        assertTrue(centre.isFinishing());
    }

    /** A finger pull down the list and release. */
    private static void pullDown(PtrFrameLayout layout) {
        // no header animations: the clock stands still while the looper idles
        layout.setDurationToClose(0);
        layout.setDurationToCloseHeader(0);
        float x = layout.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 800; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, x, 800, 0));
    }

    @Test
    public void otherItemsWaitForPersonalInfo() {
        BackendState.User user = loginUser();
        user.auth.put("idState", "10");
        CreditCenterAct centre = openCreditCentre();
        tapRow(centre, "收款银行卡");
        waitForDialog("请先完成个人信息认证");
        assertNull(TestSupport.nextStartedActivity());
    }
}
