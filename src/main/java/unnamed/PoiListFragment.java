/*
 * Shows a place-search list for one city inside a shared list layout. newInstance keeps one
 * fragment in a static field, so the city given on the first call is used until onDestroyView
 * clears the field. Each time the view is created, a new PoiSearchPresenter is built for that city
 * and set as the layout's view model.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.basic.BaseFragment;
import com.eldatro.loan.R;

public class PoiListFragment extends BaseFragment {

    private static PoiListFragment instance;

    private String city = "";

    /**
     * Public and replaced on every onCreateView, so code holding an earlier presenter keeps the
     * one from the previous view.
     */
    public PoiSearchPresenter presenter;

    /**
     * Only the first call after a destroy creates the fragment. Later calls return that same
     * fragment and ignore their city argument.
     */
    public static PoiListFragment newInstance(String city) {
        if (instance == null) {
            instance = new PoiListFragment();
            instance.city = city;
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent and not attached; the fragment's container receives the returned
        // root.
        final CommonRecyclerViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.common_recycler_view, null, false);

        presenter = new PoiSearchPresenter(getActivity(), city);
        binding.setViewModel(presenter);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the instance here lets the next newInstance build a fresh fragment with the new
        // city.
        instance = null;
    }
}
