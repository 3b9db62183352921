/*
 * Hosts the order tabs: a view pager of OrderListFragment pages, one per order type, with tab
 * titles from R.array.order_tabs. The page of type "20" is added only when AppConfig.isEnabled(0)
 * is true, so there are three or four pages.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.basic.LazyFragment;
import com.eldatro.loan.R;
import com.eldatro.loan.common.AppConfig;

public class OrderTabsFragment extends LazyFragment {

    public static OrderTabsFragment newInstance(String orderType) {
        OrderTabsFragment fragment = new OrderTabsFragment();
        Bundle data = new Bundle();
        data.putString("type", orderType);
        fragment.setArguments(data);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CommonViewPagerBinding binding = DataBindingUtil.inflate(inflater, R.layout.common_view_pager, container, false);
        TabsViewModel tabsModel = new TabsViewModel(
            getResources().getStringArray(R.array.order_tabs), getChildFragmentManager());
        tabsModel.fragments.add(OrderListFragment.newInstance("10"));
        if (AppConfig.isEnabled(0)) {
            tabsModel.fragments.add(OrderListFragment.newInstance("20"));
        }
        tabsModel.fragments.add(OrderListFragment.newInstance("30"));
        tabsModel.fragments.add(OrderListFragment.newInstance("40"));
        binding.setViewModel(tabsModel);
        binding.executePendingBindings();
        binding.mToolbar.setTitle(R.string.tab_order);
        binding.mToolbar.update();
        binding.mTabLayout.setupWithViewPager(binding.mViewPager);
        // The offscreen limit equals the page count, so every list page is kept once created
        // rather than being destroyed when scrolled away.
        binding.mViewPager.setOffscreenPageLimit(tabsModel.fragments.size());
        // Centering is posted so it runs on a later turn of the main thread, after
        // setupWithViewPager has created the tabs.
        binding.mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutHelper.centerTabs(binding.mTabLayout, getActivity());
            }
        });
        return binding.getRoot();
    }

    /**
     * Nothing to load here, because each page loads its own list.
     */
    @Override
    protected void loadData() {
    }
}
