/*
 * Holds the data for a tabbed pager: an observable list of fragments, the page titles and the
 * FragmentManager to use. titleProvider reads titles by position, and hasTitles says whether any
 * exist.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class TabsViewModel extends BaseObservable {
    public final ObservableList<Fragment> fragments = new ObservableArrayList<>();
    private String[] titles;
    private FragmentManager fragmentManager;

    public final FragmentTabsAdapter.TitleProvider titleProvider = new FragmentTabsAdapter.TitleProvider() {
        @Override
        public CharSequence getTitle(int position) {
            // position must be a valid index of titles, or the array access throws.
            return titles[position];
        }
    };

    public TabsViewModel(String[] titles, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.titles = titles;
        notifyPropertyChanged(84);
        notifyPropertyChanged(49);
    }

    public boolean hasTitles() {
        // False for both a null array and an empty one.
        return titles != null && titles.length > 0;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
