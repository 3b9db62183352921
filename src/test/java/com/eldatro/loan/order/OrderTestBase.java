/*
 * Gives order-screen tests a logged-in backend user, orders written straight into the backend
 * state, and helpers that open MainActivity on the Orders tab and reach rows of its current list.
 * loginNewUser has to run before seedOrder, because seedOrder attaches each order to the user
 * field. The row helpers force measure and layout at a fixed size and idle the main looper, so
 * that view holders are bound before a test looks them up or clicks them.
 */
package com.eldatro.loan.order;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldatro.loan.AppTestCase;
import com.eldatro.loan.MainActivity;
import com.eldatro.loan.R;
import com.eldatro.loan.TestSupport;
import com.eldatro.loan.backend.BackendState;

import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the order tests: a logged-in user with seeded orders, the Orders tab and its rows. */
abstract class OrderTestBase extends AppTestCase {

    /**
     * Set by loginNewUser and read by seedOrder; until a test logs in it stays null, and seedOrder
     * then passes null to addOrder.
     */
    BackendState.User user;

    /** Registers a fresh user in the backend and logs it in through the app's LoginHelper. */
    BackendState.User loginNewUser() {
        // Keeps the returned user in the field so that later seeds belong to it.
        return user = TestSupport.loginNewUser();
    }

    /** Seeds an order of the user in the given state with two unpaid stages and its buttons (type, label...). */
    BackendState.Order seedOrder(String goodsName, String state, String stateStr, String... buttons) {
        // all orders are of the shop's phone (cashback 100.00)
        String goodsId = null;
        // Scans the goods of shop "2" and keeps the id of the last one with the matching name; if
        // none matches, goodsId stays null.
        for (BackendState.Goods g : TestSupport.state().goodsOf("2")) {
            goodsId = "智能手机".equals(g.name) ? g.id : goodsId;
        }
        BackendState.Order order = TestSupport.state().addOrder(user, goodsId, goodsName, "1999.00", "小明", "30");
        order.state = state;
        order.stateStr = stateStr;
        // The order's url is built from the test backend's base URL plus the order id, so opening
        // it reaches the same backend.
        order.url = TestSupport.backend().baseUrl() + "h5/game/play.htm?orderId=" + order.id;
        // Buttons arrive as key/label pairs, and i + 1 < length drops a trailing unpaired key; for
        // example ("needPay", label, "sweepstake", label) puts two entries.
        for (int i = 0; i + 1 < buttons.length; i += 2) {
            order.buttons.put(buttons[i], buttons[i + 1]);
        }
        // Adds two stages of equal amount, and only the first is flagged currentNode, so index 0
        // is the current stage.
        for (int i = 1; i <= 2; i++) {
            BackendState.Stage stage = new BackendState.Stage();
            stage.stages = String.valueOf(i);
            stage.stageStr = "第" + i + "期";
            stage.amount = "1049.50";
            stage.repayTimeStr = "2027-0" + i + "-15";
            stage.currentNode = i == 1;
            order.stages.add(stage);
        }
        return order;
    }

    /** Starts the app and opens the Orders tab as a user taps it. */
    MainActivity openOrdersTab() {
        // setup() drives the activity through create, start, resume and visible, so the bottom bar
        // exists before clickTab runs.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickTab(main, 1);
        // The pager only exists once the order fragment's view is in place, which can take queued
        // work, so the test polls for it.
        await("orders tab", new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return main.findViewById(R.id.view_pager) != null;
            }
        });
        return main;
    }

    /** Taps a tab of the bottom bar. */
    static void clickTab(Activity main, int index) {
        // The item container comes from the bottom-navigation library's R, not the app's, and its
        // children are the tab items in display order; index 1 is the second tab.
        ViewGroup tabs = main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        tabs.getChildAt(index).performClick();
    }

    /** The order list of the Orders tab's current page. */
    static RecyclerView currentList(Activity main) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        // the page's fragment, as the pager's adapter hands it out
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // The cast assumes the page's view tree holds a RecyclerView, and firstViewOfType returns
        // the first one found.
        return (RecyclerView) TestSupport.firstViewOfType(page.getView(), RecyclerView.class);
    }

    /** Lays the list out on a phone-sized screen. */
    static void layout(RecyclerView list) {
        // EXACTLY specs give the list a fixed 480x800 box, so it binds as many rows as fit there.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** Waits until the list holds exactly count rows. */
    static void waitForRows(final RecyclerView list, final int count) {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Layout runs on every poll so that newly arrived data gets bound; the adapter can
                // still be null before the fragment sets it.
                layout(list);
                return list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() == count;
            }
        }, 5000);
        // The boolean from waitFor is ignored, so this assertion is what fails on a timeout,
        // reporting the expected and actual counts.
        assertEquals(count, ((BaseQuickAdapter) list.getAdapter()).getData().size());
    }

    /** The row view at the position, scrolled into sight as a user scrolls. */
    static View row(RecyclerView list, int position) {
        // scrollToPosition only requests the scroll. Layout applies it, idling runs work posted by
        // the bind (such as a next-page load), and the second layout binds the rows that changed.
        list.scrollToPosition(position);
        layout(list);
        shadowOf(Looper.getMainLooper()).idle();
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fails with the position when no holder is bound there, for example past the end of the
        // data.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Idles until the condition holds, failing with the message otherwise. */
    static void await(String message, TestSupport.Condition condition) {
        // Uses a fixed 5000 ms limit and fails with the given message when the condition never
        // holds.
        assertTrue(message, TestSupport.waitFor(condition, 5000));
    }
}
