/*
 * Hosts the "mine" screen: it inflates a data-bound layout, binds a new MinePresenter, and listens
 * for the login-change broadcast. The lazy loadData hook and the broadcast both lead to the same
 * login check, so the auth count is reloaded only while a user is logged in. loadData uses the
 * presenter created in onCreateView, so it relies on the view having been created first.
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

public class MineFragment extends LazyFragment {

    private MinePresenter viewModel;

    /**
     * The type argument goes into the arguments bundle; nothing in this class reads it back.
     */
    public static MineFragment newInstance(String type) {
        MineFragment fragment = new MineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        MineFragBinding binding = DataBindingUtil.inflate(inflater, R.layout.mine_frag, container, false);

        viewModel = new MinePresenter();
        binding.setViewModel(viewModel);
        // The receiver is registered on the activity here and removed in onDestroyView. It is a field
        // initializer, so it already exists at this point.
        getActivity().registerReceiver(loginReceiver,
                new IntentFilter("loginStatusChanged"));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so each view lifetime registers and
        // unregisters the receiver exactly once.
        getActivity().unregisterReceiver(loginReceiver);
    }

    @Override
    protected void loadData() {
        // Logged-out users skip the request, so a logout broadcast leaves the previously loaded
        // count in the presenter.
        if (LoginHelper.isLoggedIn()) {
            viewModel.loadAuthCount();
        }
    }

    /**
     * Any loginStatusChanged broadcast, from login or logout, re-runs loadData on the main thread.
     */
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadData();
        }
    };
}
