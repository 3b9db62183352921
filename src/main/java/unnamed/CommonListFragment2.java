package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.basic.BaseFragment;
import com.eldatro.loan.R;

public class CommonListFragment2 extends BaseFragment {

    private static CommonListFragment2 instance;

    private String listType = "";

    public PoiSearchPresenter adapter;

    /**
     * Only the first call after a destroy creates the fragment. Later calls return that same
     * fragment and ignore their type argument.
     */
    public static CommonListFragment2 newInstance(String type) {
        if (instance == null) {
            instance = new CommonListFragment2();
            instance.listType = type;
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final CommonRecyclerViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.common_recycler_view, null, false);

        adapter = new PoiSearchPresenter(getActivity(), listType);
        binding.setViewModel(adapter);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the instance here lets the next newInstance build a fresh fragment with the new
        // type.
        instance = null;
    }
}
