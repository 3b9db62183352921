/*
 * Shows a three-tab screen in which bottom bar positions 0, 1 and 2 map to a home fragment, an
 * order fragment and a personal fragment, each placed in R.id.content. Selecting a tab adds its
 * fragment the first time and shows it afterwards, and unselecting hides it, so each fragment is
 * created once and keeps its state while other tabs are up. Tabs 1 and 2 need a logged-in user;
 * otherwise a login screen is started for a result and onActivityResult moves the bar on from
 * there. The selected position survives recreation and can be set from a new intent's "type"
 * extra.
 */
package com.eldatro.loan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.rd.basic.BaseActivity;

import unnamed.AppContext;
import unnamed.CashbackFragment;
import unnamed.DebugLog;
import unnamed.LoginHelper;
import unnamed.MainActBinding;
import unnamed.MallFragment;
import unnamed.MineFragment;
import unnamed.OrderTabsFragment;
import unnamed.Router;
import unnamed.TabIconFactory;

public class MainActivity extends BaseActivity {

    /**
     * Binding of main_act, set in onCreate and used for every later access to the bottom bar.
     */
    private MainActBinding binding;
    /**
     * Cached tab fragments, null until their tab is first selected and null again after the
     * activity is recreated; each listener method refills a null field from the FragmentManager by
     * tag before deciding whether to add a new fragment.
     */
    private MallFragment homeFragment;
    private CashbackFragment homeTabFragment;

    private OrderTabsFragment orderFragment;

    private MineFragment mineFragment;

    /**
     * Tags under which the fragments are added; they are the only link between the fields above
     * and the fragments the FragmentManager restores after recreation. Both home variants are
     * looked up under this one tag.
     */
    private String homeTag = CashbackFragment.class.getSimpleName();
    private String orderTag = OrderTabsFragment.class.getSimpleName();
    private String mineTag = MineFragment.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.log("MainAct", "MainAct is onCreate");
        binding = DataBindingUtil.setContentView(this, R.layout.main_act);
        // After a recreation the tab that was showing is chosen again; its restored fragment is shown
        int tab = savedInstanceState == null ? 0 : savedInstanceState.getInt("tab");

        binding.bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED).setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_RIPPLE);
        binding.bottomNavigationBar.setActiveColor(R.color.white).setInActiveColor(R.color.tab_color_normal).setBarBackgroundColor(R.color.tab_color_select);
        // Each item pairs an icon tinted with tab_color_select for the active state with a copy
        // tinted with tab_color_normal for the inactive state; the add order gives home position
        // 0, orders 1 and mine 2, the values the listener switches on.
        binding.bottomNavigationBar
                .addItem(new BottomNavigationItem(createTabIcon(R.drawable.tab_home, false), R.string.tab_home)
                        .setInactiveIcon(createTabIcon(R.drawable.tab_home, true))
                        .setActiveColorResource(R.color.white))
                .addItem(new BottomNavigationItem(createTabIcon(R.drawable.tab_order, false), R.string.tab_order)
                        .setInactiveIcon(createTabIcon(R.drawable.tab_order, true))
                        .setActiveColorResource(R.color.white))
                .addItem(new BottomNavigationItem(createTabIcon(R.drawable.tab_mine, false), R.string.tab_mine)
                        .setInactiveIcon(createTabIcon(R.drawable.tab_mine, true))
                        .setActiveColorResource(R.color.white))
                .setTabSelectedListener(tabListener)
                .setFirstSelectedPosition(tab)
                .initialise();
        // If the bar treats this as a reselection of the position it already holds,
        // onTabReselected still adds or shows the home fragment, so tab 0 gets its content either
        // way.
        binding.bottomNavigationBar.selectTab(tab);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate as the tab to reopen.
        outState.putInt("tab", binding.bottomNavigationBar.getCurrentSelectedPosition());
    }

    /**
     * Created by a field initializer, so it exists before onCreate hands it to the bar. Each
     * callback builds its own transaction and commits with commitAllowingStateLoss, which does not
     * throw once state has been saved, for example from onActivityResult or onNewIntent, but lets
     * the change be lost if the activity is then recreated.
     */
    BottomNavigationBar.OnTabSelectedListener tabListener = new BottomNavigationBar.OnTabSelectedListener() {
        @Override
        public void onTabSelected(int position) {
            DebugLog.log("MainAct", "onTabSelected() called with position = [ " + position + " ]");
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            switch (position) {
                case 0:
                    // home tab variant: 1 uses MallFragment, 2 uses CashbackFragment
                    switch (2) {
                        case 1:
                            // Looking up by tag first lets a fragment restored after recreation be
                            // reused instead of a second one being added on top of it.
                            if (homeFragment == null) {
                                homeFragment = (MallFragment) fm.findFragmentByTag(homeTag);
                            }
                            if (homeFragment == null) {
                                homeFragment = MallFragment.newInstance("商城");
                                transaction.add(R.id.content, homeFragment, homeTag);
                            } else {
                                transaction.show(homeFragment);
                            }
                            break;
                        case 2:
                            if (homeTabFragment == null) {
                                homeTabFragment = (CashbackFragment) fm.findFragmentByTag(homeTag);
                            }
                            if (homeTabFragment == null) {
                                homeTabFragment = CashbackFragment.newInstance("商城");
                                transaction.add(R.id.content, homeTabFragment, homeTag);
                            } else {
                                transaction.show(homeTabFragment);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case 1:
                    // Without a login the transaction is committed empty and the login screen is
                    // opened with request code 0x5001; the bar still marks this tab as selected
                    // until onActivityResult moves it.
                    if (LoginHelper.isLoggedIn()) {
                        if (orderFragment == null) {
                            orderFragment = (OrderTabsFragment) fm.findFragmentByTag(orderTag);
                        }
                        if (orderFragment == null) {
                            orderFragment = OrderTabsFragment.newInstance("订单");
                            transaction.add(R.id.content, orderFragment, orderTag);
                        } else {
                            transaction.show(orderFragment);
                        }
                    } else {
                        Router.getInstance().build("/factory/user/login").navigateForResult(MainActivity.this, 0x5001);
                    }
                    break;
                case 2:
                    if (LoginHelper.isLoggedIn()) {
                        if (mineFragment == null) {
                            mineFragment = (MineFragment) fm.findFragmentByTag(mineTag);
                        }
                        if (mineFragment == null) {
                            mineFragment = MineFragment.newInstance("我的");
                            transaction.add(R.id.content, mineFragment, mineTag);
                        } else {
                            transaction.show(mineFragment);
                        }
                    } else {
                        // The same as tab 1 but with 0x5002, which onActivityResult maps back to
                        // tab 2.
                        Router.getInstance().build("/factory/user/login").navigateForResult(MainActivity.this, 0x5002);
                    }
                    break;
            }

            transaction.commitAllowingStateLoss();
        }

        // Hides rather than removes the fragment of the tab being left, so its view and state
        // survive until it is shown again; a tab that never got a fragment, such as one whose
        // login was declined, finds nothing by tag and nothing is hidden.
        @Override
        public void onTabUnselected(int position) {
            DebugLog.log("MainAct", "onTabUnselected() called with position = [ " + position + " ]");
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            switch (position) {
                case 0:
                    switch (2) {
                        case 1:
                            if (homeFragment == null) {
                                homeFragment = (MallFragment) fm.findFragmentByTag(homeTag);
                            }
                            if (homeFragment != null) {
                                transaction.hide(homeFragment);
                            }
                            transaction.commitAllowingStateLoss();
                            break;
                        case 2:
                            if (homeTabFragment == null) {
                                homeTabFragment = (CashbackFragment) fm.findFragmentByTag(homeTag);
                            }
                            if (homeTabFragment != null) {
                                transaction.hide(homeTabFragment);
                            }
                            transaction.commitAllowingStateLoss();
                            break;
                        default:
                            transaction.commitAllowingStateLoss();
                            break;
                    }
                    // The home case has already committed inside its own switch; returning here
                    // keeps the shared commit below from running a second time on the same
                    // transaction, which would throw.
                    return;
                case 1:
                    if (orderFragment == null) {
                        orderFragment = (OrderTabsFragment) fm.findFragmentByTag(orderTag);
                    }
                    if (orderFragment != null) {
                        transaction.hide(orderFragment);
                    }
                    break;
                case 2:
                    if (mineFragment == null) {
                        mineFragment = (MineFragment) fm.findFragmentByTag(mineTag);
                    }
                    if (mineFragment != null) {
                        transaction.hide(mineFragment);
                    }
                    break;
            }
            transaction.commitAllowingStateLoss();
        }

        // Only the home tab reacts to reselection, by adding its fragment if none exists or
        // showing it if hidden; reselecting orders or mine does nothing.
        @Override
        public void onTabReselected(int position) {
            DebugLog.log("MainAct", "onTabReselected() called with position = [ " + position + " ]");
            if (position == 0) {
                switch (2) {
                    case 1:
                        if (homeFragment == null) {
                            homeFragment = (MallFragment) getSupportFragmentManager()
                                    .findFragmentByTag(homeTag);
                        }
                        if (homeFragment == null) {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            homeFragment = MallFragment.newInstance("首页");
                            transaction.add(R.id.content, homeFragment, homeTag);
                            transaction.commitAllowingStateLoss();
                        } else {
                            if (homeFragment.isHidden()) {
                                getSupportFragmentManager().beginTransaction().show(homeFragment).commitAllowingStateLoss();
                            }
                        }
                        break;
                    case 2:
                        if (homeTabFragment == null) {
                            homeTabFragment = (CashbackFragment) getSupportFragmentManager()
                                    .findFragmentByTag(homeTag);
                        }
                        if (homeTabFragment == null) {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            homeTabFragment = CashbackFragment.newInstance("首页");
                            transaction.add(R.id.content, homeTabFragment, homeTag);
                            transaction.commitAllowingStateLoss();
                        } else {
                            if (homeTabFragment.isHidden()) {
                                getSupportFragmentManager().beginTransaction().show(homeTabFragment).commitAllowingStateLoss();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The "type" extra names the tab to open, with -1 when it is absent, and values of 3 or
        // more are ignored because the bar has three positions. For example, type 2 while tab 0 is
        // showing hides the home fragment and then selects tab 2.
        int tab = getIntent().getIntExtra("type", -1);
        DebugLog.log("MainAct", "onNewIntent() called with position = [ " + tab + " ]");
        if (tab != -1 && tab < 3) {
            // selectTab(int) of bottom-navigation-bar 2.1.0 calls only onTabSelected: the shown tab is hidden first
            tabListener.onTabUnselected(binding.bottomNavigationBar.getCurrentSelectedPosition());
            binding.bottomNavigationBar.selectTab(tab);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two login requests started from tabs 1 and 2 are handled here.
        if (requestCode == 0x5001 || requestCode == 0x5002) {
            if (resultCode == RESULT_OK) {
                // Puts the bar back on position 0 with the second argument false, so the selectTab
                // that follows is a move away from 0 and not a repeat of the position tapped
                // before logging in, which would reach only onTabReselected and show nothing for
                // tabs 1 and 2.
                binding.bottomNavigationBar.selectTab(0, false);

                if (requestCode == 0x5001) { //未登陆点击 订单 登陆成功
                    binding.bottomNavigationBar.selectTab(1);

                } else { //未登陆点击 我的 登陆成功
                    binding.bottomNavigationBar.selectTab(2);
                }
            } else {
                // A cancelled or failed login falls back to the home tab, whose fragment
                // onTabSelected shows again after it was hidden when the user left it.
                binding.bottomNavigationBar.selectTab(0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handed to AppContext.exitApp instead of super.onBackPressed, so the default
        // finish of this activity does not run here.
        AppContext.exitApp();
    }

    /**
     * Builds one tab icon from a drawable resource, tinted for the inactive or the active state;
     * ContextCompat.getColor turns the color resource id into the color value the factory takes.
     */
    private Drawable createTabIcon(@DrawableRes int iconId, boolean inactive) {
        int color = inactive ? R.color.tab_color_normal : R.color.tab_color_select;
        return TabIconFactory.create(this, iconId, ContextCompat.getColor(this, color), false);
    }
}
