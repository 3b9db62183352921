/*
 * One tab of the order list. It shows an OrderListPresenter for the order type given in its
 * arguments. It reloads when the lazy-load hook fires or a "refreshOrder" broadcast arrives, but
 * only for a logged-in user.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.basic.LazyFragment;
import com.eldatro.loan.R;

public class OrderListFragment extends LazyFragment {

    private OrderListPresenter listModel;

    /**
     * The type is kept in the arguments Bundle so it survives fragment re-creation. onCreateView
     * reads it back under the same "type" key.
     */
    public static OrderListFragment newInstance(String orderType) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle data = new Bundle();
        data.putString("type", orderType);
        fragment.setArguments(data);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CommonRecyclerViewBinding binding = DataBindingUtil.inflate(inflater,
            R.layout.common_recycler_view, container, false);
        binding.mToolbar.setTitleBarVisibility(false);
        // A new presenter is built for each view creation, so a recreated view starts with an
        // empty list.
        listModel = new OrderListPresenter(getArguments().getString("type"));
        binding.setViewModel(listModel);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshOrder");
        // The activity holds this receiver until the unregister in onDestroyView. Each registration
        // needs that matching unregister.
        getActivity().registerReceiver(refreshReceiver, intentFilter);
        return binding.getRoot();
    }

    @Override
    protected void loadData() {
        // Both the lazy-load hook and the broadcast land here. When logged out, nothing is
        // requested and the list stays as it is.
        if (LoginHelper.isLoggedIn()) {
            listModel.getPresenter().refresh();
        }
    }

    /**
     * The field initializer runs at construction, so the receiver exists before onCreateView
     * registers it.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadData();
        }
    };
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(refreshReceiver);
    }
}
