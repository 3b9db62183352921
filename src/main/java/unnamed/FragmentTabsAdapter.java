/*
 * Pager adapter that pages over a list of fragments supplied by the caller, with page titles from
 * an optional TitleProvider. bindPager checks its arguments, builds the adapter, attaches the
 * provider and installs it on a ViewPager.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

public class FragmentTabsAdapter extends FragmentPagerAdapter {
    @NonNull
    private final List<Fragment> fragments;
    private TitleProvider titleProvider;

    public FragmentTabsAdapter(FragmentManager fm, @NonNull List<Fragment> fragments) {
        super(fm);
        // The list is kept by reference, so getCount and getItem always reflect its current
        // contents.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int index) {
        // The index must lie in 0 to size-1, or List.get throws.
        return fragments.get(index);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void setTitleProvider(@Nullable TitleProvider titleProvider) {
        this.titleProvider = titleProvider;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // With no provider, every page title is null.
        return titleProvider == null ? null : titleProvider.getTitle(position);
    }



    public interface TitleProvider {
        CharSequence getTitle(int position);
    }

    /**
     * fragmentManager and items must be non-null or an IllegalArgumentException is thrown.
     * titleProvider may be null.
     */
    public static void bindPager(ViewPager pager, List<Fragment> items, FragmentManager fragmentManager, TitleProvider titleProvider) {
        if (fragmentManager == null) {
            throw new IllegalArgumentException("FragmentManager must not be null");
        }

        if (items == null) {
            throw new IllegalArgumentException(("items must not be null"));
        }

        FragmentTabsAdapter adapter = new FragmentTabsAdapter(fragmentManager, items);
        adapter.setTitleProvider(titleProvider);
        pager.setAdapter(adapter);

    }

}
