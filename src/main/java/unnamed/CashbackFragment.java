/*
 * Fragment that inflates the cashback mall layout, hands its binding to a MallHomePresenter and
 * refreshes that presenter on demand. onCreateView builds the presenter and registers a
 * login-status receiver. loadData, whether called directly or from that receiver, fires the
 * presenter's refresh listener. onDestroyView unregisters the receiver, so registration and
 * removal follow the view's lifetime.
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

public class CashbackFragment extends LazyFragment {

    private MallHomePresenter viewModel;

    public static CashbackFragment newInstance(String type) {
        CashbackFragment cashbackFragment = new CashbackFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        cashbackFragment.setArguments(bundle);
        return cashbackFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MallCashbackFragBinding binding = DataBindingUtil.inflate(inflater, R.layout.mall_cashback_frag, container, false);
        binding.toolBar.init();
        binding.toolBar.setTitle(com.welvarex.ocr.R.string.app_name);
        // The presenter is created from the binding and set as its data before the receiver is
        // registered, so viewModel already exists by the time any broadcast can reach loadData.
        viewModel = new MallHomePresenter(binding);
        binding.setData(viewModel);
        // A login status broadcast triggers loadData, so the content follows login changes; the
        // receiver is removed with the view.
        getActivity().registerReceiver(loginReceiver, new IntentFilter("loginStatusChanged"));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registerReceiver call in onCreateView. Android throws
        // IllegalArgumentException when it unregisters a receiver that is not registered.
        getActivity().unregisterReceiver(loginReceiver);
    }

    @Override
    protected void loadData() {
        viewModel.refreshListener.refresh();
    }

    @Override
    protected void reloadData() {

    }

    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadData();
        }
    };
}
