/*
 * Checks the Orders tab list pages, their paging and pull-to-refresh, and
 * OrderActions.fillButtons. Orders are seeded in the backend state before the tab opens, and rows
 * come newest first, so the order seeded last is row 0. A page holds ten rows: bringing row 9 into
 * view loads the next page, and a pull reloads only the first page. clickPageTitle finds the page
 * tabs as the parent of the view pager and clicks the parent of the title's view.
 */
package com.eldatro.loan.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eldatro.loan.MainActivity;
import com.eldatro.loan.R;
import com.eldatro.loan.TestSupport;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.OrderActions;
import unnamed.OrderItemModel;

import static com.eldatro.loan.TestSupport.texts;
import static com.eldatro.loan.TestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderListTest extends OrderTestBase {

    @Test
    public void ordersTabPagesListOrdersByTypeOrShowEmpty() {
        loginNewUser();
        seedOrder("智能手机", "30", "待还款", "needPay", "立即还款");
        seedOrder("蓝牙耳机", "10", "审核中", "abolish", "取消订单");
        MainActivity main = openOrdersTab();
        RecyclerView all = currentList(main);
        waitForRows(all, 2);
        // 蓝牙耳机 was seeded second, so it is row 0.
        assertTrue(texts(row(all, 0)).contains("审核中|蓝牙耳机|¥1999.00|取消订单|"));
        assertTrue(texts(row(all, 1)).contains("待还款|智能手机|¥1999.00|立即还款|"));

        // The 审核中 page lists only the order with that state.
        clickPageTitle(main, "审核中");
        RecyclerView reviewing = currentList(main);
        waitForRows(reviewing, 1);
        assertTrue(texts(row(reviewing, 0)).contains("蓝牙耳机"));

        clickPageTitle(main, "已完成");
        final RecyclerView finished = currentList(main);
        await("empty placeholder", new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Each poll lays the list out before reading its texts, so the empty placeholder
                // can be seen.
                layout(finished);
                return texts(finished).contains("暂无数据");
            }
        });
    }

    @Test
    public void pullRefreshesFirstPageAndScrollingLoadsNext() {
        loginNewUser();
        for (int i = 1; i <= 12; i++) {
            seedOrder("商品" + i, "40", "已完成");
        }
        RecyclerView list = currentList(openOrdersTab());
        waitForRows(list, 10);
        assertTrue(texts(row(list, 0)).contains("商品12"));
        // scrolling to the end asks for page 2
        row(list, 9);
        // With 12 orders, page 2 adds the last two, so the list reaches 12 rows.
        waitForRows(list, 12);
        // The "|" after 商品1 stops 商品10, 商品11 and 商品12 from matching.
        assertTrue(texts(row(list, 11)).contains("商品1|"));

        seedOrder("新商品", "40", "已完成");
        row(list, 0);
        TestSupport.pullDown((PtrFrameLayout) list.getParent());
        // After the pull the list holds only the first page again: 10 of the now 13 orders, with
        // the new one on top.
        waitForRows(list, 10);
        assertTrue(texts(row(list, 0)).contains("新商品"));
    }

    @Test
    public void fillButtonsTakesTheFirstKeyAndTheLastOfTheRest() {
        Map<String, String> buttons = new HashMap<String, String>();
        buttons.put("sweepstake", "刮刮卡");
        buttons.put("abolish", "取消订单");
        buttons.put("needPay", "立即还款");
        OrderItemModel order = new OrderItemModel();
        // With three keys, abolish fills the first slot and sweepstake the second, and needPay is
        // in neither.
        OrderActions.getInstance().fillButtons(buttons, order);
        assertEquals("abolish", order.getFirstButtonType());
        assertEquals("取消订单", order.getFirstButtonText());
        assertEquals("sweepstake", order.getSecondButtonType());
        assertEquals("刮刮卡", order.getSecondButtonText());
        // no map clears both slots
        OrderActions.getInstance().fillButtons(null, order);
        // A null map leaves both slots as empty strings, not null.
        assertEquals("", order.getFirstButtonType());
        assertEquals("", order.getSecondButtonText());
    }

    private static void clickPageTitle(MainActivity main, String title) {
        // The parent of the view pager holds the page titles, and a title's text view is wrapped
        // in the clickable tab view that gets the click.
        View tabs = (View) main.findViewById(R.id.view_pager).getParent();
        ((View) viewWithText(tabs, title, true).getParent()).performClick();
    }
}
