/*
 * Connects a pull-to-refresh layout and a RecyclerView to a PagingRecyclerBindings through
 * ViewDataBinding; the toolbar is held but never bound. The view model is observed on slot 0 and
 * the ObservableInt from its getCountObservable() on slot 1, and their change reports set dirty
 * bits that request a rebind. executeBindings() takes the bits, reads only the getter groups whose
 * masks they hit, and hands the values to ListHelper's setupRefresh, setupRecyclerView and
 * setupEmptyView and to setClipToPadding. Each call runs only when a bit in its own mask is set,
 * so a single field change redoes only part of the setup.
 */
package unnamed;

import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.rd.views.PlaceholderLayout;
import com.rd.views.appbar.ToolBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds the toolbar, pull-to-refresh layout and recycler view to a PagingRecyclerBindings. Dirty bits:
 * 0x1 is the view model, 0x2 the count observable, 0x4 through 0x100 view-model fields 20, 43, 44,
 * 45, 67, 71 and 77 in that order, and 0x200 a full refresh.
 */
public class CommonRecyclerViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts as -1 with every bit set; the constructor's invalidateAll() narrows it to 0x200.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final PtrClassicFrameLayout mRefreshLayout;
    /**
     * Public so callers can reach the list directly; executeBindings() configures it through the
     * ListHelper calls.
     */
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final ToolBar mToolbar;
    @Nullable
    private PagingRecyclerBindings mViewModel;

    public CommonRecyclerViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: 0 for the view model, 1 for its count observable.
        super(bindingComponent, root, 2);
        // The root toolbar is at index 0, the refresh layout at 1 and the recycler at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRefreshLayout = ((PtrClassicFrameLayout) bindings[1]);
        this.mRefreshLayout.setTag(null);
        this.mRecyclerView = ((RecyclerView) bindings[2]);
        this.mRecyclerView.setTag(null);
        this.mToolbar = ((ToolBar) bindings[0]);
        this.mToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is inside every mask executeBindings() tests, so replacing pending bits with it loses
            // nothing.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 93 is handled; other ids return false.
        if (93 == variableId) {
            setViewModel((PagingRecyclerBindings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PagingRecyclerBindings viewModel) {
        // Registering first moves slot 0 from any previous view model to this one, or empties it
        // for null, before the field is replaced.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 reports view-model properties and slot 1 the count value; other slots
                // return false.
                return onChangeViewModel((PagingRecyclerBindings) object, fieldId);
            case 1:
                return onChangeObservableInt((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PagingRecyclerBindings viewModel, int fieldId) {
        // Field id 0 marks the whole view model dirty, and its bit 0x1 hits every mask in
        // executeBindings(); ids outside the eight listed here return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 43) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 45) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 67) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 71) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableInt(ObservableInt observableInt, int fieldId) {
        // An ObservableInt reports a value change as field id 0; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelRowCount = 0;
        int observableIntIntValue = 0;
        PlaceholderLayout.PlaceholderListener viewModelEmptyPlaceholder = null;
        int viewModelLayoutMode = 0;
        int viewModelSelectedIndex = 0;
        RecyclerView.Adapter viewModelAdapter = null;
        RefreshLoadPresenter viewModelPresenter = null;
        RecyclerView.OnItemTouchListener viewModelTouchListener = null;
        boolean viewModelEnabled = false;
        ObservableInt observableInt = null;


        synchronized (this) {
            // Swapping and clearing under the lock means bits set during the pass survive for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PagingRecyclerBindings viewModel = mViewModel;

        // 0x3ff covers all ten bits, so any pending bit enters the read section.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mask 0x379 covers the full refresh, the view model and fields 43, 44, 45, 67 and 77;
            // fields 20 and 71 and the count skip these six getters.
            if ((dirtyFlags & 0x379L) != 0) {
                if (viewModel != null) {
                    viewModelPresenter = viewModel.getPresenter();
                    viewModelTouchListener = viewModel.getTouchListener();
                    viewModelLayoutMode = viewModel.getLayoutMode();
                    viewModelRowCount = viewModel.getRowCount();
                    viewModelSelectedIndex = viewModel.getSelectedIndex();
                    viewModelAdapter = viewModel.getAdapter();
                }

            }
            // Mask 0x283 covers the full refresh, the view model, field 71 and the count; a count
            // change (0x2) refetches the observable, re-registers it and updates the empty view
            // without re-running setupRecyclerView.
            if ((dirtyFlags & 0x283L) != 0) {
                if (viewModel != null) {
                    observableInt = viewModel.getCountObservable();
                    viewModelEmptyPlaceholder = viewModel.getPlaceholder();
                }
                // Slot 1 follows whatever observable the current view model returns; with no view
                // model it is emptied and the count stays 0.
                updateRegistration(1, observableInt);


                if (observableInt != null) {
                    observableIntIntValue = observableInt.get();
                }
            }
            // Mask 0x205 covers the full refresh, the view model and field 20; with no view model
            // isEnabled stays false.
            if ((dirtyFlags & 0x205L) != 0) {
                if (viewModel != null) {
                    viewModelEnabled = viewModel.isEnabled();
                }

            }
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // Mask 0x201 lies inside 0x379, so whenever this runs the presenter was read in the
            // same pass, or is null when there is no view model.
            ListHelper.setupRefresh(this.mRefreshLayout, viewModelPresenter);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // Example: field 20 alone sets 0x4, so only this call and the isEnabled read run, and
            // the list and empty view are left as they were.
            this.mRecyclerView.setClipToPadding(viewModelEnabled);
        }
        if ((dirtyFlags & 0x379L) != 0) {
            // Takes all six values from the 0x379 group; with no view model these are null and 0.
            ListHelper.setupRecyclerView(this.mRecyclerView, viewModelAdapter, viewModelLayoutMode, viewModelSelectedIndex, viewModelRowCount, viewModelTouchListener, viewModelPresenter);
        }
        if ((dirtyFlags & 0x283L) != 0) {
            // The count passed here is 0 when the observable or the view model is null.
            ListHelper.setupEmptyView(this.mRecyclerView, observableIntIntValue, viewModelEmptyPlaceholder);
        }
    }

    @NonNull
    public static CommonRecyclerViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is missing or names another layout.
        if (!"layout/common_recycler_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonRecyclerViewBinding(bindingComponent, view);
    }
}
