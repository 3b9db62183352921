/*
 * Checks the mall home tab hosted by MainActivity: the first load of goods, cashback remark and
 * games, a pull-to-refresh that picks up a changed backend text, a failed load that becomes a
 * tap-to-retry placeholder, and taps on the game list and the banner. The backend texts sit in the
 * map TestSupport.state().mallTexts. Every test that changes an entry puts it back in finally, so
 * the map ends each test as it began. home digs the data binding out of the fragment, and pull
 * starts a refresh without replaying a touch gesture.
 */
package com.eldatro.loan.mall;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;

import com.eldatro.loan.MainActivity;
import com.eldatro.loan.TestSupport;
import com.eldatro.loan.module.common.ui.activity.WebViewAct;
import com.eldatro.loan.module.user.ui.activity.LoginAct;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import unnamed.CashbackFragment;
import unnamed.MallCashbackFragBinding;

import static com.eldatro.loan.TestSupport.nextIntent;
import static com.eldatro.loan.TestSupport.firstViewOfType;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MallHomeTest extends MallTestBase {

    /**
     * The fragment is found by the tag CashbackFragment.class.getSimpleName(). The cast and
     * getView() assume MainActivity has already attached it under that tag, and findBinding then
     * returns the binding tied to its root view.
     */
    static MallCashbackFragBinding home(MainActivity main) {
        CashbackFragment home = (CashbackFragment) main.getSupportFragmentManager()
                .findFragmentByTag(CashbackFragment.class.getSimpleName());
        return DataBindingUtil.findBinding(home.getView());
    }

    /**
     * A released pull: the layout's handler starts the refresh (the header's scroll animation itself
     * never ends under Robolectric's frozen clock, so the gesture is not replayed).
     */
    static void pull(PtrFrameLayout layout) throws Exception {
        // mPtrHandler is a private field of PtrFrameLayout, so the handler the home installed is
        // read by reflection.
        java.lang.reflect.Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        PtrHandler ptr = (PtrHandler) handler.get(layout);
        // The handler is asked first, as the layout would ask it on release, and the test fails if
        // it refuses to refresh.
        assertTrue(ptr.checkCanDoRefresh(layout, layout.getContentView(), layout.getHeaderView()));
        // onRefreshBegin is the call the layout makes when a pull is accepted, so the home reloads
        // just as after a real release.
        ptr.onRefreshBegin(layout);
    }

    @Test
    public void homeLoadsGoodsAndGamesAndPullRefreshes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each wait polls for up to 5000 through MallTestBase.waitForText. Together they cover
        // every part of the home: title, cashback remark, a goods price with its cashback, and a
        // game.
        waitForText(main, "分期商城");
        waitForText(main, "下单即享返现");
        waitForText(main, "1299.00元");
        waitForText(main, "返现80.00元");
        waitForText(main, "幸运转盘");
        // The remark is changed only on the backend side, so the new text can reach the screen
        // only through the reload that pull starts.
        TestSupport.state().mallTexts.put("remark1", "周末返现翻倍");
        try {
            pull(firstViewOfType(home(main).getRoot(), PtrFrameLayout.class));
            waitForText(main, "周末返现翻倍");
        } finally {
            TestSupport.state().mallTexts.put("remark1", "下单即享返现");
        }
    }

    @Test
    public void failedLoadShowsPlaceholderAndTapRetries() {
        // With closedNotice set, the first home load fails and the placeholder text appears.
        TestSupport.state().mallTexts.put("closedNotice", "商城维护中");
        MainActivity main;
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitForText(main, "加载失败，点击重试");
        } finally {
            // The notice is removed before the retry tap, so the retried load succeeds and the
            // usual remark shows.
            TestSupport.state().mallTexts.remove("closedNotice");
        }
        click(main, "加载失败，点击重试");
        waitForText(main, "下单即享返现");
    }

    @Test
    public void bannerAndGamesOpenWebViewOrLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForText(main, "幸运转盘");
        MallCashbackFragBinding binding = home(main);
        // logged out: a game needs login, the banner opens its link
        tapRow(binding.adRecyclerView, 0);
        // Row 0 of adRecyclerView is a game, and with no one logged in the tap leads to LoginAct
        // instead of a web page.
        nextIntent(LoginAct.class);
        ViewPager pages = firstViewOfType(firstViewOfType(binding.getRoot(), Banner.class), ViewPager.class);
        // The banner's first page view is clicked directly. The WebViewAct it starts carries the
        // banner title and a url built on the backend base url.
        pages.getChildAt(0).performClick();
        Intent web = nextIntent(WebViewAct.class);
        assertEquals("新人专享", web.getStringExtra("title"));
        assertEquals(TestSupport.backend().baseUrl() + "h5/activity/newcomer.htm", web.getStringExtra("url"));
        // logged in: "more games" opens the game page
        loginNewUser(0);
        // After loginNewUser(0), with no auth steps done, the games link opens WebViewAct instead
        // of LoginAct.
        click(main, "更多游戏");
        web = nextIntent(WebViewAct.class);
        assertEquals(TestSupport.backend().baseUrl() + "h5/game/more.htm", web.getStringExtra("url"));
    }
}
