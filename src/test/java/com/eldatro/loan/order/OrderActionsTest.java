/*
 * Checks the actions of a single order, in the Orders tab and in the order detail, against orders
 * seeded in the backend state. A row tap opens the detail with price, goods, stages and buttons.
 * Cancelling asks for confirmation, then either updates the order or shows the server's refusal.
 * The game button opens the order's url. openDetail is the shared way into the detail and returns
 * only once every seeded button label and the order number show. Toasts are reset just before the
 * confirming click, so waitForToast reads the toast of that request.
 */
package com.eldatro.loan.order;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eldatro.loan.R;
import com.eldatro.loan.TestSupport;
import com.eldatro.loan.backend.BackendState;
import com.eldatro.loan.module.order.ui.activity.OrderDetailAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.eldatro.loan.TestSupport.startNext;
import static com.eldatro.loan.TestSupport.texts;
import static com.eldatro.loan.TestSupport.viewWithText;
import static com.eldatro.loan.TestSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderActionsTest extends OrderTestBase {

    @Test
    public void rowTapOpensDetailWithPriceGoodsStagesAndButtons() {
        loginNewUser();
        // After the goods, state and state label, seedOrder takes key/text pairs, and this order
        // gets two buttons.
        BackendState.Order order = seedOrder("智能手机", "30", "待还款", "needPay", "立即还款", "game", "返现游戏");
        View content = openDetail(order).findViewById(android.R.id.content);
        // The detail's texts come in screen order. The two stages of 1049.50 add up to 2099.00,
        // against the ¥1999.00 price.
        assertTrue(texts(content).contains("订单详情|¥1999.00|智能手机|角色名|小明||订单号：" + order.orderNo
                + "|1：待还款|2027-01-15|¥1049.50|2：待还款|2027-02-15|¥1049.50|返现游戏|立即还款|"));
    }

    @Test
    public void abolishRefusedByTheServerShowsItsMessage() {
        loginNewUser();
        BackendState.Order order = seedOrder("蓝牙耳机", "10", "审核中", "abolish", "取消订单");
        RecyclerView list = currentList(openOrdersTab());
        waitForRows(list, 1);
        // the order was granted meanwhile
        order.buttons.clear();
        // After the buttons are cleared, the row still shows the cancel button while the backend
        // no longer lists the action, so confirming meets a refusal.
        row(list, 0).findViewById(R.id.button1).performClick();
        ShadowToast.reset();
        waitForDialog("确定要取消该订单吗？").findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals("该订单不能取消", TestSupport.waitForToast(5000));
        // The state stays "10" because the server refused the cancel.
        assertEquals("10", order.state);
    }

    @Test
    public void detailCancelShowsTheOrderCancelled() {
        loginNewUser();
        BackendState.Order order = seedOrder("蓝牙耳机", "10", "审核中", "abolish", "取消订单");
        OrderDetailAct detail = openDetail(order);
        final View cancel = viewWithText(detail.findViewById(android.R.id.content), "取消订单", true);
        cancel.performClick();
        waitForDialog("确定要取消该订单吗？").findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The buttons disappear once the detail shows the cancelled order, and the backend's state
        // label confirms it.
        await("buttons gone", new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return cancel.getVisibility() == View.GONE;
            }
        });
        assertEquals("已取消", order.stateStr);
    }

    @Test
    public void gameOpensTheWebViewWithTheOrderUrl() {
        loginNewUser();
        BackendState.Order order = seedOrder("智能手机", "30", "待还款", "game", "返现游戏");
        RecyclerView list = currentList(openOrdersTab());
        waitForRows(list, 1);
        row(list, 0).findViewById(R.id.button1).performClick();
        // The game button starts WebViewAct directly, and the class is compared by name.
        Intent web = TestSupport.nextStartedActivity();
        assertEquals("com.eldatro.loan.module.common.ui.activity.WebViewAct", web.getComponent().getClassName());
        assertEquals(order.url, web.getStringExtra("url"));
    }

    /** Opens the order's detail from its row in the Orders tab. */
    private OrderDetailAct openDetail(final BackendState.Order order) {
        RecyclerView list = currentList(openOrdersTab());
        waitForRows(list, 1);
        row(list, 0).performClick();
        final OrderDetailAct detail = startNext(OrderDetailAct.class);
        await("detail", new TestSupport.Condition() {
            @Override
            public boolean holds() {
                String shown = texts(detail.findViewById(android.R.id.content));
                // Each seeded button label must appear, so a detail missing a button fails at this
                // wait.
                for (String button : order.buttons.values()) {
                    if (!shown.contains(button)) {
                        return false;
                    }
                }
                return shown.contains("订单号：" + order.orderNo);
            }
        });
        return detail;
    }

    @Test
    public void abolishConfirmsCancelsAndReloadsTheLists() {
        loginNewUser();
        BackendState.Order order = seedOrder("蓝牙耳机", "10", "审核中", "abolish", "取消订单");
        final RecyclerView list = currentList(openOrdersTab());
        waitForRows(list, 1);
        row(list, 0).findViewById(R.id.button1).performClick();
        Dialog dialog = waitForDialog("确定要取消该订单吗？");
        // The reset comes after the dialog opens and before confirming, so only the cancel's toast
        // can answer waitForToast.
        ShadowToast.reset();
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals("订单已取消", TestSupport.waitForToast(5000));
        await("row cancelled", new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return texts(row(list, 0)).contains("已取消");
            }
        });
        // A completed cancel sets state "5", unlike the refused one that left "10".
        assertEquals("5", order.state);
    }
}
