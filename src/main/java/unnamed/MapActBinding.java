/*
 * Binds the map screen's layout to a MapViewModel: the back button, the left and right title
 * buttons, a pull-to-refresh list and its empty view. Two objects are observed, the view model in
 * slot 0 and the ObservableInt returned by getCountObservable in slot 1, and their callbacks
 * become dirty bits in onFieldChange, while invalidateAll sets bit 512. executeBindings reads only
 * the getters whose masks match and passes the results to ListHelper for refresh, list and
 * empty-view setup. Clicks come back through onClick, which forwards them to the current view
 * model.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.rd.views.PlaceholderLayout;
import com.rd.views.editText.ClearEditText;
import com.eldatro.loan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MapActBinding extends ViewDataBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ClearEditText etSearch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final LinearLayout layoutTitle;
    @NonNull
    public final View lineCenterVertical;
    @NonNull
    public final MapView map;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final PtrClassicFrameLayout refreshLayout;
    /**
     * Bits: 1 model replaced, 2 count value changed, 4 property 20, 8 property 43, 16 property 44,
     * 32 property 45, 64 property 67, 128 property 71, 256 property 77, 512 full rebind.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private MapViewModel viewModel;

    public MapActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Two observable slots: 0 for the view model, 1 for the count ObservableInt.
        super(bindingComponent, view, 2);
        Object bindings[] = mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
        // Views reached through sViewsWithIds (indices 6 to 11) keep their own tags; only views
        // located by binding tag have their tags cleared.
        container = (FrameLayout) bindings[11];
        etSearch = (ClearEditText) bindings[7];
        ivBack = (ImageView) bindings[1];
        ivBack.setTag(null);
        ivLocation = (ImageView) bindings[10];
        layoutTitle = (LinearLayout) bindings[6];
        lineCenterVertical = (View) bindings[9];
        map = (MapView) bindings[8];
        layoutRoot = (RelativeLayout) bindings[0];
        layoutRoot.setTag(null);
        refreshLayout = (PtrClassicFrameLayout) bindings[4];
        refreshLayout.setTag(null);
        recyclerView = (RecyclerView) bindings[5];
        recyclerView.setTag(null);
        tvLeft = (TextView) bindings[2];
        tvLeft.setTag(null);
        tvRight = (TextView) bindings[3];
        tvRight.setTag(null);
        setRootTag(view);
        // Each listener is given this binding and a source id from 1 to 3, which onClick switches
        // on.
        clickListener1 = new ClickHandler(this, 1);
        clickListener2 = new ClickHandler(this, 2);
        clickListener3 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 alone passes every mask in executeBindings (643, 517, 889 and 513 all contain
            // it), so every bound view is set up again.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean flag = true;
        // This layout's view model is variable id 93; any other id returns false.
        if (93 != variableId) {
            flag = false;
        } else {
            setViewModel((MapViewModel) variable);
        }
        return flag;
    }

    public void setViewModel(@Nullable MapViewModel mapViewModel) {
        // Moves change callbacks from the old model to the new one; null removes them.
        updateRegistration(0, mapViewModel);
        viewModel = mapViewModel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean flag = false;
        switch (localFieldId) {
            case 0:
                flag = onChangeViewModel((MapViewModel) object, fieldId);
                break;
            case 1:
                flag = onChangeObservableInt((ObservableInt) object, fieldId);
                break;
        }
        return flag;
    }

    private boolean onChangeViewModel(MapViewModel mapViewModel, int fieldId) {
        boolean flag = true;
        // fieldId 0 means all properties changed and is treated like a new model. Unlisted ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1L;
            }
        } else if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 4L;
            }
        } else if (fieldId == 43) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 8L;
            }
        } else if (fieldId == 44) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 16L;
            }
        } else if (fieldId == 45) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 32L;
            }
        } else if (fieldId == 67) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 64L;
            }
        } else if (fieldId == 71) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 128L;
            }
        } else if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 256L;
            }
        } else {
            flag = false;
        }
        return flag;
    }

    private boolean onChangeObservableInt(ObservableInt updateStatus, int fieldId) {
        boolean flag = false;
        // Only fieldId 0, a change to the int's value, matters here, and it marks bit 2.
        if (fieldId == 0) {
            flag = true;
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 2L;
            }
        }
        return flag;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so callbacks arriving during the write set bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RefreshLoadPresenter refreshLoadPresenter = null;
        RecyclerView.OnItemTouchListener onItemTouchListener = null;
        MapViewModel mapViewModel = viewModel;
        ObservableInt updateStatus = null;
        int paddingLeft = 0;
        PlaceholderLayout.PlaceholderListener placeholderListener = null;
        int paddingTop = 0;
        int paddingButtom = 0;
        RecyclerView.Adapter adapter = null;
        boolean paddingEnable = false;
        int updateStatusValue = 0;

        if ((dirtyFlags & 1023L) != 0L) {
            // 643 is 512|128|2|1: a full rebind, a new model, property 71 or a new count value
            // each re-read the counter and the placeholder.
            if ((dirtyFlags & 643L) != 0L) {
                if (mapViewModel != null) {
                    updateStatus = mapViewModel.getCountObservable();
                    placeholderListener = mapViewModel.getPlaceholder();
                }
                // Registering here follows the model's current counter. If the model returns
                // another ObservableInt, callbacks move to it; if the model is null, updateStatus
                // is null, the old counter is no longer observed and the count stays 0.
                updateRegistration(1, updateStatus);

                if (updateStatus != null) {
                    updateStatusValue = updateStatus.get();
                }
            }

            // 517 is 512|4|1, so property 20 drives setClipToPadding; with a null model clipping
            // is set to false.
            if ((dirtyFlags & 517L) != 0L) {
                if (mapViewModel != null) {
                    paddingEnable = mapViewModel.isEnabled();
                }
            }
            // 889 is 512|256|64|32|16|8|1, so properties 43, 44, 45, 67 and 77 each re-read all
            // six list values together, because they are passed in one setupRecyclerView call.
            if ((dirtyFlags & 889L) != 0L) {
                if (mapViewModel != null) {
                    refreshLoadPresenter = mapViewModel.getPresenter();
                }
            }
            if ((dirtyFlags & 889L) != 0L) {
                if (mapViewModel != null) {
                    paddingLeft = mapViewModel.getLayoutMode();
                }
            }

            if ((dirtyFlags & 889L) != 0L) {
                if (mapViewModel != null) {
                    paddingButtom = mapViewModel.getSelectedIndex();
                }
            }
            if ((dirtyFlags & 889L) != 0L) {
                if (mapViewModel != null) {
                    paddingTop = mapViewModel.getRowCount();
                }
            }
            if ((dirtyFlags & 889L) != 0L) {
                if (mapViewModel != null) {
                    adapter = mapViewModel.getAdapter();
                }
            }
            if ((dirtyFlags & 889L) != 0L) {
                if (mapViewModel != null) {
                    onItemTouchListener = mapViewModel.getTouchListener();
                }
            }

        }

        // Click listeners are bound once, on the initial full rebind
        if ((dirtyFlags & 512L) != 0L) {
            ivBack.setOnClickListener(clickListener1);
            tvLeft.setOnClickListener(clickListener2);
            tvRight.setOnClickListener(clickListener3);
        }
        // 513 is contained in 889, so whenever this runs the presenter has already been read
        // above. A property change alone never re-runs the refresh setup.
        if ((dirtyFlags & 513L) != 0L)
            ListHelper.setupRefresh(refreshLayout, refreshLoadPresenter);
        if ((dirtyFlags & 517L) != 0)
            recyclerView.setClipToPadding(paddingEnable);

        // Example: property 44 alone gives dirtyFlags 16. 16 & 889 is nonzero, so the recycler is
        // set up again, while 16 & 643, 16 & 517 and 16 & 513 are all 0, so the empty view,
        // clipping and refresh stay as they were.
        if ((dirtyFlags & 889L) != 0)
            ListHelper.setupRecyclerView(recyclerView, adapter, paddingLeft, paddingButtom, paddingTop, onItemTouchListener, refreshLoadPresenter);

        // Example: the counter's value changes, giving dirtyFlags 2. 2 & 643 is nonzero, so the
        // empty view gets the new count, and no other step runs.
        if ((dirtyFlags & 643L) != 0)
            ListHelper.setupEmptyView(recyclerView, updateStatusValue, placeholderListener);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean flag = false;
        // Id 1 is the back button; ids 2 and 3 (tvLeft and tvRight) both go to onActionClick. A
        // click with no view model set does nothing.
        switch (sourceId) {
            case 1:
                MapViewModel mapViewModel = viewModel;
                if (mapViewModel != null) {
                    flag = true;
                }
                if (flag) {
                    mapViewModel.onBackClick(view);
                }
                break;

            case 2:
                MapViewModel mapViewModel1 = viewModel;
                if (mapViewModel1 != null) {
                    flag = true;
                }
                if (flag) {
                    mapViewModel1.onActionClick(view);
                }
                break;

            case 3:
                MapViewModel mapViewModel2 = viewModel;
                if (mapViewModel2 != null) {
                    flag = true;
                }
                if (flag) {
                    mapViewModel2.onActionClick(view);
                }
                break;
        }
    }

    @NonNull
    public static MapActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; any other view throws a RuntimeException
        // naming its tag.
        if (!"layout/gd_map_act_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else {
            return new MapActBinding(bindingComponent, view);
        }
    }

    static {
        // Maps the ids of the untagged views to binding indices 6 to 11 so mapBindings can place
        // them in the array; the container's id comes from com.rd.basic's R class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 6);
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.map, 8);
        sViewsWithIds.put(R.id.line_center_vertical, 9);
        sViewsWithIds.put(R.id.iv_location, 10);
        sViewsWithIds.put(com.rd.basic.R.id.container, 11);
    }
}
