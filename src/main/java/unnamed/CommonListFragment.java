/*
 * List page for one category. The type argument selects what a MallContentPresenter loads into a
 * shared recycler-view layout, and the layout's title bar is hidden. loadData asks the presenter's
 * refresh presenter to reload. A login-status broadcast triggers the same reload.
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

public class CommonListFragment extends LazyFragment {

    private MallContentPresenter viewModel;

    public static CommonListFragment newInstance(String type) {
        CommonListFragment commonListFragment = new CommonListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        commonListFragment.setArguments(bundle);
        return commonListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CommonRecyclerViewBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.common_recycler_view, container, false);
        binding.mToolbar.setTitleBarVisibility(false);
        // Reads the argument set by newInstance. A fragment created any other way has no
        // arguments, so this line throws NullPointerException.
        String type = getArguments().getString("type");
        viewModel = new MallContentPresenter(type);
        binding.setViewModel(viewModel);
        // Every loginStatusChanged broadcast reloads the list, so the content follows login
        // changes.
        getActivity().registerReceiver(loginReceiver, new IntentFilter("loginStatusChanged"));
        return binding.getRoot();
    }

    @Override
    protected void loadData() {
        viewModel.getPresenter().refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreateView. getActivity() must still return the
        // activity at this point.
        getActivity().unregisterReceiver(loginReceiver);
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
