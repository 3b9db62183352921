/*
 * Drives the scratch-card flow end to end. A repayment order with a sweepstake button opens
 * ScrapingCardAct, synthetic touches rub the cover away to reveal the prize, and the winning list
 * then opens with that prize. A second test seeds twelve lottery records and pages through the
 * winning list from the Mine tab, checking the page size and that loading stops after the last
 * page. Activities opened by clicks are taken with startNext and nextStartedActivity, so the order
 * of those calls has to follow the order of the starts.
 */
package com.eldatro.loan.order;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.eldatro.loan.MainActivity;
import com.eldatro.loan.R;
import com.eldatro.loan.TestSupport;
import com.eldatro.loan.backend.BackendState;
import com.eldatro.loan.module.order.ui.activity.ScrapingCardAct;
import com.eldatro.loan.module.order.ui.activity.WinningListAct;
import com.rd.views.ScratchView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.eldatro.loan.TestSupport.startNext;
import static com.eldatro.loan.TestSupport.texts;
import static com.eldatro.loan.TestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ScratchCardTest extends OrderTestBase {

    @Test
    public void sweepstakeScratchRevealsThePrizeAndOpensTheWinnings() {
        loginNewUser();
        BackendState.Order order = seedOrder("智能手机", "30", "待还款", "needPay", "立即还款", "sweepstake", "刮刮卡");
        order.stages.get(0).state = "20";
        RecyclerView list = currentList(openOrdersTab());
        waitForRows(list, 1);
        // The click goes to the row's button2 view, which has to lead to ScrapingCardAct for
        // startNext below to pass.
        row(list, 0).findViewById(R.id.button2).performClick();
        ScrapingCardAct card = startNext(ScrapingCardAct.class);
        final View content = card.findViewById(android.R.id.content);
        await("tip", new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return texts(content).contains("恭喜您获得购物返现");
            }
        });
        // start is final so the condition can read it; its parent is the layer that is hidden
        // after the tap.
        final View start = viewWithText(content, "开始刮奖", true);
        start.performClick();
        await("cover exposed", new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Polls the parent rather than the button, because the parent is what becomes
                // GONE.
                return ((View) start.getParent()).getVisibility() == View.GONE;
            }
        });
        final ScratchView cover = TestSupport.firstViewOfType(content, ScratchView.class);
        scratch(cover);
        // Enough scratched area hides the cover, and scratch stops sending events as soon as that
        // happens.
        assertEquals(View.GONE, cover.getVisibility());
        // The expected text shows that texts ends each view's text with "|", so this checks the
        // amount directly followed by the link label.
        assertTrue(texts(content), texts(content).contains("100.00元|查看中奖记录|"));

        viewWithText(content, "查看中奖记录", true).performClick();
        // the winning list opens above the main screen's Mine tab (started ones pop last first)
        RecyclerView winnings = (RecyclerView) TestSupport.firstViewOfType(startNext(WinningListAct.class)
                .findViewById(android.R.id.content), RecyclerView.class);
        // After WinningListAct has been taken, the next start is MainActivity with type 2, the
        // same index the second test clicks to reach the Mine tab.
        Intent main = TestSupport.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("type", -1));
        waitForRows(winnings, 1);
        // The single record shows the 100.00 cashback of the seeded phone goods.
        assertTrue(texts(row(winnings, 0)).contains("100.00|"));
    }

    @Test
    public void winningListFromMinePagesToTheLastPage() {
        loginNewUser();
        BackendState.Order order = seedOrder("智能手机", "40", "已完成");
        // Adds records worth 1.00 to 12.00. The list shows the last added first, so row 0 is 12.00
        // and row 11 is 1.00.
        for (int i = 1; i <= 12; i++) {
            TestSupport.state().addLottery(order, i + ".00", true);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickTab(main, 2);
        final View content = main.findViewById(android.R.id.content);
        await("mine tab", new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return viewWithText(content, "中奖记录", true) != null;
            }
        });
        viewWithText(content, "中奖记录", true).performClick();
        WinningListAct winning = startNext(WinningListAct.class);
        assertTrue(texts(winning.findViewById(android.R.id.content)).contains("中奖记录"));
        RecyclerView list = (RecyclerView) TestSupport.firstViewOfType(winning.findViewById(android.R.id.content), RecyclerView.class);
        // The first page holds 10 of the 12 records.
        waitForRows(list, 10);
        assertTrue(texts(row(list, 0)).contains("12.00|"));
        // Bringing row 9, the last of page one, into view and idling loads the next page, which
        // gives 12 rows.
        row(list, 9);
        waitForRows(list, 12);
        assertTrue(texts(row(list, 11)).contains("1.00|"));
        // past the last page nothing more is asked for
        row(list, 11);
        // The last request still asks for page 2, which shows that scrolling to row 11 did not
        // fetch a third page.
        assertEquals("2", TestSupport.backend().lastRequest("act/mall/lotteryRecord/list.htm").param("currentPage"));
    }

    /** A finger rubbing the card line by line. */
    private static void scratch(ScratchView cover) {
        // Every event shares one timestamp, so only the positions differ.
        long t = SystemClock.uptimeMillis();
        // Moves down in 10 px lines and stops early once the cover hides itself, so no events go
        // to a gone view.
        for (int y = 0; y < cover.getHeight() && cover.getVisibility() == View.VISIBLE; y += 10) {
            cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
            // Steps 20 px across, up to and including the width, within each down/move/up stroke.
            for (int x = 0; x <= cover.getWidth(); x += 20) {
                cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
            cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, cover.getWidth(), y, 0));
        }
    }
}
