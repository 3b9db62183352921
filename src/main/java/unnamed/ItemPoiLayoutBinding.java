/*
 * Shows a KeyValueItem in a POI row by filling two text views from the item's key and value. The
 * item is stored without being observed, so only setViewModel or invalidateAll mark bits and
 * schedule executeBindings. Changes inside the item do not reach the row until the item is set
 * again.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldatro.loan.R;

public class ItemPoiLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Located through sViewsWithIds rather than a binding tag, and never written by
     * executeBindings.
     */
    @NonNull
    public final ImageView ivPoi;
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvAddress;
    /**
     * Bit 1 marks a replaced item and bit 2 a full rebind.
     */
    private long mDirtyFlags;
    @Nullable
    private KeyValueItem viewModel;

    public ItemPoiLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Zero observable slots, so nothing is registered for change callbacks.
        super(bindingComponent, view, 0);
        // Starts with every bit set; invalidateAll at the end of the constructor narrows it to 2.
        mDirtyFlags = -1L;
        Object bindings[] = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        ivPoi = (ImageView) bindings[3];
        layoutRoot = (RelativeLayout) bindings[0];
        layoutRoot.setTag(null);
        tvName = (TextView) bindings[2];
        tvName.setTag(null);
        tvAddress = (TextView) bindings[1];
        tvAddress.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        if (42 != variableId) {
            flag = false;
        } else {
            setViewModel((KeyValueItem) variable);
        }
        return flag;
    }

    /**
     * No updateRegistration call is made here, so the item's own property changes are never
     * delivered to this binding.
     */
    public void setViewModel(@Nullable KeyValueItem keyValueItem) {
        viewModel = keyValueItem;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed objects there is nothing to react to, so every callback is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String strName;
        String strAddress;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        strName = null;
        strAddress = null;
        KeyValueItem keyValueItem = viewModel;
        // Mask 3 covers both a new item and a full rebind. With a null item both strings stay null
        // and both views are cleared.
        if ((dirtyFlags & 3L) != 0 && keyValueItem != null) {
            strName = keyValueItem.getKey();
            strAddress = keyValueItem.getValue();
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(tvName, strAddress);
            TextViewBindingAdapter.setText(tvAddress, strName);
        }
    }

    @NonNull
    public static ItemPoiLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; other views throw a RuntimeException
        // naming the tag they carry.
        if (!"layout/item_poi_layout_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else {
            return new ItemPoiLayoutBinding(bindingComponent, view);
        }
    }

    static {
        // Gives the untagged ImageView with id iv_poi_item the binding index 3, so mapBindings can
        // place it in bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_poi_item, 3);
    }
}
