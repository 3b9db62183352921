/*
 * Feeds a ViewPager and a TabLayout from a TabsViewModel; the toolbar is held but not bound. The
 * view model is observed on slot 1 and the ObservableList of fragments it exposes on slot 0, and
 * each change sets dirty bits and requests a rebind. executeBindings() takes the bits and, when
 * any of their bits is set, hands the fragments, fragment manager and title provider to
 * FragmentTabsAdapter.bindPager. It then shows or hides the tabs from hasTitles().
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

import com.rd.views.appbar.ToolBar;

public class CommonViewPagerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 fragment list changed, 0x2 view model set or wholly changed, 0x4 field 84, 0x8
     * field 49, 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final ViewPager mViewPager;
    @NonNull
    public final TabLayout mTabLayout;
    @NonNull
    public final ToolBar mToolbar;
    @Nullable
    private TabsViewModel mViewModel;

    public CommonViewPagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: 0 for the fragment list, 1 for the view model.
        super(bindingComponent, root, 2);
        // The toolbar is at index 0, the tab layout at 1 and the pager at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mViewPager = ((ViewPager) bindings[2]);
        this.mViewPager.setTag(null);
        this.mTabLayout = ((TabLayout) bindings[1]);
        this.mTabLayout.setTag(null);
        this.mToolbar = ((ToolBar) bindings[0]);
        this.mToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is inside both masks executeBindings() tests, so assigning it loses no pending bit.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero while bits await executeBindings().
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 94 is handled; other ids return false.
        if (94 == variableId) {
            setViewModel((TabsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TabsViewModel viewModel) {
        // Slot 1 moves to the new model, unregistering any earlier one.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the fragment list and slot 1 the view model; other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeFragments((android.databinding.ObservableList<Fragment>) object, fieldId);
            case 1:
                return onChangeViewModel((TabsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFragments(android.databinding.ObservableList<Fragment> Fragments, int fieldId) {
        // Any change to the observed list arrives as field id 0 and marks the pager dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(TabsViewModel viewModel, int fieldId) {
        // Id 0 is the whole model; 84 and 49 map to their own bits, and other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 84) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.databinding.ObservableList<Fragment> viewModelFragments = null;
        FragmentTabsAdapter.TitleProvider viewModelTitleProvider = null;
        boolean viewModelHasTitles = false;
        FragmentManager viewModelFragmentManager = null;
        int viewModelHasTitlesViewVISIBLEViewGONE = 0;


        synchronized (this) {
            // Swapping and clearing under one lock means a change during the pass keeps its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TabsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1b covers the full refresh, field 49, the view model and a list change; field
            // 84 alone skips these reads.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (viewModel != null) {
                    // read TabsViewModel.fragmentManager
                    viewModelFragmentManager = viewModel.getFragmentManager();
                    // read TabsViewModel.titleProvider
                    viewModelTitleProvider = viewModel.titleProvider;
                    // read TabsViewModel.fragments
                    viewModelFragments = viewModel.fragments;
                }
                // Slot 0 follows whichever list the current model holds, or is emptied when there
                // is no model.
                updateRegistration(0, viewModelFragments);

            }
            // Mask 0x16 covers the full refresh, field 84 and the view model; a list change alone
            // does not touch the tabs.
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read TabsViewModel.hasTitles
                    viewModelHasTitles = viewModel.hasTitles();
                }
                if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModelHasTitles) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // Example: hasTitles() true gives View.VISIBLE, while false or no model gives
                // View.GONE.
                viewModelHasTitlesViewVISIBLEViewGONE = ((viewModelHasTitles) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // With no model, bindPager receives null for all three values.
            FragmentTabsAdapter.bindPager(this.mViewPager, viewModelFragments, viewModelFragmentManager, viewModelTitleProvider);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Only the visibility of the tabs is set here.
            this.mTabLayout.setVisibility(viewModelHasTitlesViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static CommonViewPagerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag is refused, with the tag in the message.
        if (!"layout/common_view_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonViewPagerBinding(bindingComponent, view);
    }
}
