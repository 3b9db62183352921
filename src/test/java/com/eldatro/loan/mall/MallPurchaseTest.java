/*
 * Walks the mall purchase flow against the backend state reached through TestSupport.state(). The
 * steps are opening a goods detail from the home list, confirming an order with a role name and
 * instalment plans, and paying a stage through PayService. It also covers the refusals for missing
 * credit auth, an unfinished order, a refused application, sold-out stock and unknown goods.
 * openGoods and buyAndSubmit chain the screens several tests reuse, and each next screen is built
 * from the previous one's started intent by startNext. loginNewUser(n) sets how many auth steps
 * are done, and the outcomes seen here differ by it: 3 asks for auth, 4 leaves the order in
 * review, 6 reaches payment. Tests that change shared goods fields restore them in finally.
 */
package com.eldatro.loan.mall;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.widget.EditText;
import android.widget.TextView;

import com.eldatro.loan.MainActivity;
import com.eldatro.loan.R;
import com.eldatro.loan.TestSupport;
import com.eldatro.loan.backend.BackendState;
import com.eldatro.loan.module.common.ui.activity.WebViewAct;
import com.eldatro.loan.module.mall.ui.activity.GoodsDetailAct;
import com.eldatro.loan.module.mall.ui.activity.OperateResultAct;
import com.eldatro.loan.module.mall.ui.activity.OrderConfirmAct;
import com.eldatro.loan.module.mall.ui.activity.OrderPaymentAct;
import com.eldatro.loan.module.order.ui.activity.OrderDetailAct;
import com.eldatro.loan.module.user.ui.activity.CreditCenterAct;
import com.zenbevio.secure.service.PayService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.CashbackFragment;
import unnamed.MallCashbackFragBinding;

import static com.eldatro.loan.TestSupport.nextIntent;
import static com.eldatro.loan.TestSupport.startNext;
import static com.eldatro.loan.TestSupport.texts;
import static com.eldatro.loan.TestSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MallPurchaseTest extends MallTestBase {

    /** Opens the home tab and taps the goods at the position, then builds the detail screen. */
    static GoodsDetailAct openGoods(int position) {
        // A new MainActivity is built on every call, so a later openGoods in the same test sees
        // freshly loaded goods data.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the cashback remark means the home has loaded, so the goods list has rows to
        // tap.
        waitForText(main, "下单即享返现");
        CashbackFragment home = (CashbackFragment) main.getSupportFragmentManager()
                .findFragmentByTag(CashbackFragment.class.getSimpleName());
        MallCashbackFragBinding binding = DataBindingUtil.findBinding(home.getView());
        tapRow(binding.goodsRecyclerView, position);
        final GoodsDetailAct detail = startNext(GoodsDetailAct.class);
        // loaded once the stock shows as a number
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // (?s) lets . cross the line breaks in the joined texts. Requiring digits after 库存
                // means the stock count has arrived, not only its label.
                return texts(detail.getWindow().getDecorView()).matches("(?s).*库存\\d+件.*");
            }
        }, 5000));
        return detail;
    }

    /** From the goods detail: buy, enter the role name and submit the order. */
    static void buyAndSubmit(GoodsDetailAct detail) {
        click(detail, "立即购买");
        OrderConfirmAct confirm = startNext(OrderConfirmAct.class);
        // The 12-period plan is the last one listed, so seeing it means the plan list is complete
        // before the role name is typed.
        waitForText(confirm, "12期");
        ((EditText) TestSupport.firstViewOfType(confirm.getWindow().getDecorView(), EditText.class)).setText("玩家一号");
        click(confirm, "提交订单");
    }

    /**
     * Depth-first search for the first visible, clickable ImageView. A view that isn't VISIBLE
     * hides its whole subtree, so nothing inside a hidden container is returned. It returns null
     * when nothing matches, which is what the wait in paidStageShowsPaymentResultAndGame polls on.
     */
    static android.widget.ImageView shareImage(android.view.View root) {
        if (root.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (root instanceof android.widget.ImageView && root.isClickable()) {
            return (android.widget.ImageView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.widget.ImageView found = shareImage(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void buyOnStagesAndPayShowsUnpaid() {
        loginNewUser(6);
        TestSupport.connectPayService();
        GoodsDetailAct detail = openGoods(1);
        waitForText(detail, "智能手环");
        waitForText(detail, "¥1299");
        waitForText(detail, "库存");
        click(detail, "立即购买");
        OrderConfirmAct confirm = startNext(OrderConfirmAct.class);
        waitForText(confirm, "¥1299.00");
        // Each plan appears as count|period|amount. For example, 3 × 445.99 = 1337.97, which is
        // above the ¥1299.00 price, and 12 × 121.24 = 1454.88.
        waitForText(confirm, "3期|每期30天|445.99元|6期|每期30天|229.49元|12期|每期30天|121.24元");
        ((EditText) TestSupport.firstViewOfType(confirm.getWindow().getDecorView(), EditText.class)).setText("玩家一号");
        click(confirm, "提交订单");
        OrderPaymentAct payment = startNext(OrderPaymentAct.class);
        // The order just submitted is this user's first, read straight from the backend state so
        // the screen can be compared with what was stored.
        BackendState.Order order = TestSupport.state().orders(user).get(0);
        assertEquals("玩家一号", order.nickName);
        // The second stage's due date is taken from the order's own stage data, so the check
        // follows whatever date the backend stored.
        waitForText(payment, "第1期：待还款|首付|445.99元|第2期：待还款|" + order.stages.get(1).repayTimeStr + " 应还");
        // the current stage is marked
        int current = ((TextView) TestSupport.viewWithText(payment.getWindow().getDecorView(), "首付", false)).getCurrentTextColor();
        // The current stage must use text_dark and a later stage text_grey. Both colours are
        // resolved from the app resources, so the check follows the palette.
        int later = ((TextView) TestSupport.viewWithText(payment.getWindow().getDecorView(),
                order.stages.get(1).repayTimeStr + " 应还", false)).getCurrentTextColor();
        assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(R.color.text_dark), current);
        assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(R.color.text_grey), later);
        click(payment, "立即支付");
        // Without a confirming PayService, the payment ends in this cancel dialog, and the current
        // stage keeps state "10".
        waitForDialog("用户中途取消支付操作");
        assertEquals("10", order.currentStage().state);
    }

    @Test
    public void buyNeedsCreditAuthAndNoUnfinishedOrder() {
        // With only three auth steps done, the buy tap asks for credit auth first.
        loginNewUser(3);
        GoodsDetailAct detail = openGoods(0);
        click(detail, "立即购买");
        Dialog dialog = waitForDialog("您还未完成信用认证，是否前往认证？");
        click(dialog.getWindow().getDecorView(), "确定");
        // Robolectric hands out the latest start first: the credit centre on top of the main screen
        nextIntent(CreditCenterAct.class);
        // The main screen is started with type 2 here, while the unfinished-order and review paths
        // below start it with type 1.
        assertEquals(2, nextIntent(MainActivity.class).getIntExtra("type", -1));

        loginNewUser(6);
        // A second order for the same user, set to state "10", makes the next purchase stop at the
        // unfinished-order dialog. That dialog then opens this order's detail by its id.
        BackendState.Order pending = TestSupport.state().addOrder(user, "101", "蓝牙耳机", "299.00", "玩家", "20");
        pending.state = "10";
        detail = openGoods(0);
        click(detail, "立即购买");
        dialog = waitForDialog("您有未完成的订单，请先处理");
        click(dialog.getWindow().getDecorView(), "确定");
        assertEquals(pending.id, nextIntent(OrderDetailAct.class).getStringExtra("id"));
        assertEquals(1, nextIntent(MainActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void orderUnderReviewShowsWaitingAndOpensOrder() {
        // auth done but no phone operator data: the order waits for review
        loginNewUser(4);
        // With four steps done, the submitted order ends on the review message, and its stored
        // state is "10".
        buyAndSubmit(openGoods(1));
        OperateResultAct result = startNext(OperateResultAct.class);
        waitForText(result, "申请结果");
        waitForText(result, "您的申请正在审核中，请耐心等待");
        click(result, "查看我的订单");
        String id = nextIntent(OrderDetailAct.class).getStringExtra("id");
        assertEquals(1, nextIntent(MainActivity.class).getIntExtra("type", -1));
        assertEquals("10", TestSupport.state().order(id).state);
    }

    @Test
    public void orderAboveCreditLineIsRefused() {
        loginNewUser(6);
        // The user setup is the same as in the paying tests, and only goods position 2 differs;
        // the result screen shows the refusal.
        buyAndSubmit(openGoods(2));
        OperateResultAct result = startNext(OperateResultAct.class);
        waitForText(result, "很抱歉，您的申请未通过审核");
    }

    @Test
    public void paidStageShowsPaymentResultAndGame() {
        loginNewUser(6);
        TestSupport.connectPayService();
        // The paid-buyer count of goods 1 is read before buying, so the final check on a fresh
        // openGoods(1) can expect exactly paying + 1.
        int paying = TestSupport.state().goodsOf("1").get(1).people;
        buyAndSubmit(openGoods(1));
        OrderPaymentAct payment = startNext(OrderPaymentAct.class);
        waitForText(payment, "首付");
        // only the test's own call makes the payment SDK confirm
        PayService.setUserConfirms(true);
        // Because the SDK confirms this time, the tap leads to the success dialog instead of the
        // cancel message seen in buyOnStagesAndPayShowsUnpaid.
        click(payment, "立即支付");
        Dialog dialog = waitForDialog("还款成功");
        click(dialog.getWindow().getDecorView(), "确定");
        OperateResultAct result = startNext(OperateResultAct.class);
        waitForText(result, "支付成功");
        BackendState.Order order = TestSupport.state().orders(user).get(0);
        // The result screen gets type "2" and the order id as intent extras, and the first stage
        // moves to state "20".
        assertEquals("2", result.getIntent().getStringExtra("type"));
        assertEquals(order.id, result.getIntent().getStringExtra("id"));
        assertEquals("20", order.stages.get(0).state);
        // the game's share image, shown for a game order
        final android.view.ViewGroup content = result.findViewById(android.R.id.content);
        // The share image appears only after the result screen has loaded the game order, so the
        // test polls for it instead of searching once.
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return shareImage(content) != null;
            }
        }, 5000));
        shareImage(content).performClick();
        // the order's detail above the main screen, the game page on top
        assertEquals(order.url, nextIntent(WebViewAct.class).getStringExtra("url"));
        // A single tap on the share image starts three activities, and they are taken here in
        // order, latest first.
        nextIntent(OrderDetailAct.class);
        nextIntent(MainActivity.class);
        // the goods now count one more paying buyer
        waitForText(openGoods(1), (paying + 1) + "人已付款");
    }

    @Test
    public void soldOutGoodsCannotBeBought() {
        // Position 0 of goods list "1" is the goods openGoods(0) shows, so setting its inventory
        // to 0 makes that page read 库存0件.
        BackendState.Goods goods = TestSupport.state().goodsOf("1").get(0);
        int stock = goods.inventory;
        goods.inventory = 0;
        try {
            loginNewUser(6);
            GoodsDetailAct detail = openGoods(0);
            waitForText(detail, "库存0件");
            // The buy button turns into 已售罄 and is disabled; click in MallTestBase would fail on
            // it through its enabled check.
            assertFalse(TestSupport.viewWithText(detail.getWindow().getDecorView(), "已售罄", false).isEnabled());
        } finally {
            goods.inventory = stock;
        }
    }

    @Test
    public void goodsWithoutDetailShowsAndUnloadedGoodsCannotBeBought() {
        loginNewUser(6);
        BackendState.Goods goods = TestSupport.state().goodsOf("1").get(0);
        String detail = goods.detail;
        // With a null detail the page must still load, and seeing the goods name shows that it
        // did.
        goods.detail = null;
        try {
            waitForText(openGoods(0), goods.name);
        } finally {
            goods.detail = detail;
        }

        // the goods is gone: buying waits for a loaded detail
        GoodsDetailAct gone = Robolectric.buildActivity(GoodsDetailAct.class,
                new Intent().putExtra("id", "999")).setup().get();
        // The detail is built directly with id "999", which the backend doesn't have, and the only
        // feedback expected is the not-found toast.
        assertEquals("商品不存在", TestSupport.waitForToast(5000));
        click(gone, "立即购买");
        // No activity is started, because the buy tap does nothing while no goods detail has
        // loaded.
        assertNull(TestSupport.nextStartedActivity());
    }
}
