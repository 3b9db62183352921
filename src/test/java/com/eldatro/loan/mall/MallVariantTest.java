/*
 * Hosts MallFragment in a bare AppCompatActivity and checks its category pages. Once three
 * categories load, the pager gets its adapter; the second tab carries its category name, selecting
 * it shows that category's goods, and a goods row starts GoodsDetailAct with the matching id. The
 * fragment is added with commitNow, so its views exist before the pager is searched.
 */
package com.eldatro.loan.mall;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.eldatro.loan.TestSupport;
import com.eldatro.loan.module.mall.ui.activity.GoodsDetailAct;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.MallFragment;

import static com.eldatro.loan.TestSupport.nextIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Home variant 1 (category tabs), off in MainActivity's switch: checked by hosting MallFragment. */
public class MallVariantTest extends MallTestBase {

    @Test
    public void categoryTabsListTheirGoods() {
        loginNewUser(0);
        final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MallFragment.newInstance("mall")).commitNow();
        final ViewPager pager = TestSupport.firstViewOfType(host.getWindow().getDecorView(), ViewPager.class);
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // The adapter stays null until the categories arrive, and three is the number of
                // pages the backend state serves.
                return pager.getAdapter() != null && pager.getAdapter().getCount() == 3;
            }
        }, 5000));
        TabLayout tabs = TestSupport.firstViewOfType(host.getWindow().getDecorView(), TabLayout.class);
        // Tab index 1 is the second category, whose goods are goodsOf("2").
        assertEquals("手机数码", tabs.getTabAt(1).getText().toString());
        waitForText(host, "蓝牙耳机");
        // the second category's page
        tabs.getTabAt(1).select();
        waitForText(host, "智能手机");
        // The list is taken from the adapter's page at index 1. Its row 0 holds the banner, so the
        // first goods sits at position 1.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        RecyclerView list = TestSupport.firstViewOfType(page.getView(), RecyclerView.class);
        // row 0 is the banner, then the goods
        tapRow(list, 1);
        // The started detail's id must be the first goods of category "2".
        assertEquals(TestSupport.state().goodsOf("2").get(0).id,
                nextIntent(GoodsDetailAct.class).getStringExtra("id"));
    }
}
