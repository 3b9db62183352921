/*
 * setViewModel, or setVariable with id 42, stores the item, sets bit 1 and schedules a rebind.
 * executeBindings then copies the item's image path, name, price and payment strings into the
 * row's image and three text views in one step. Bit 2 comes from invalidateAll, so the
 * constructor's call makes the first pass bind every view even before an item is set.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatro.loan.R;

/**
 * Binds one mall row to a MallListItem. The item is not observed (onFieldChange returns false and
 * nothing is registered), so changes inside it show only after setViewModel is called again.
 */
public class MallItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView image;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView paymentText;
    /**
     * Bit 1 means the item was set and bit 2 means a full rebind; the initial -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private MallListItem viewModel;

    public MallItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has five slots, all found by binding tag since no id table is given; each tag
        // is then cleared with setTag(null).
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.paymentText = (TextView) bindings[4];
        this.paymentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (MallItemBinding.this) {
            // Set to 2 rather than or-ed in: the 0x3 mask in executeBindings tests bit 2 as well
            // as bit 1, so bit 2 alone is enough.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every variable id other than 42 and leaves the binding untouched, so a
     * caller can tell whether this layout took the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (42 == variableId) {
            setViewModel((MallListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MallListItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MallListItem viewModel = this.viewModel;
        String viewModelPrice;
        String viewModelPayment;
        String viewModelName;
        String viewModelImage;
        // All four getters are read together because one mask covers every view. With a null item
        // the four values are null, and the views below are cleared rather than left with earlier
        // values.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelImage = viewModel.getImage();
            viewModelPrice = viewModel.getPrice();
            viewModelPayment = viewModel.getPayment();
            viewModelName = viewModel.getName();
        } else {
            viewModelName = null;
            viewModelPayment = null;
            viewModelPrice = null;
            viewModelImage = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // default_picture is passed as the placeholder argument on every bind, including the
            // null-item case where the path is null.
            BindingAdapters.loadImage(this.image, viewModelImage, getDrawableFromResource(this.image, R.drawable.default_picture), (Drawable) null, false, false);
            TextViewBindingAdapter.setText(this.titleText, viewModelName);
            TextViewBindingAdapter.setText(this.priceText, viewModelPrice);
            TextViewBindingAdapter.setText(this.paymentText, viewModelPayment);
        }
    }

    @NonNull
    public static MallItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a view whose tag is not this layout's tag, including an
        // untagged view.
        if ("layout/mall_item_0".equals(view.getTag())) {
            return new MallItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
