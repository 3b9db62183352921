/*
 * Binds a compact credit row to a CreditItemModel: an icon and title, an amount text and that
 * text's visibility. The model is observed in slot 0. onChangeViewModel maps a whole-object change
 * to bit 1, property 26 to bit 2 and property 81 to bit 4, and invalidateAll sets bit 8.
 * executeBindings reads only the getters whose bits are set and updates just the matching views,
 * so a change to property 81 alone touches only the visibility.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatro.loan.view.IconTextView;

public class ItemTwoCreditCenterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final IconTextView iconText;
    @NonNull
    private final TextView tvAmount;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final LinearLayout root;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private CreditItemModel viewModel;

    public ItemTwoCreditCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One observable slot, index 0, for the view model.
        super(bindingComponent, view, 1);
        Object bindings[] = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        root = (LinearLayout) bindings[0];
        root.setTag(null);
        iconText = (IconTextView) bindings[1];
        iconText.setTag(null);
        tvTitle = (TextView) bindings[2];
        tvTitle.setTag(null);
        tvAmount = (TextView) bindings[3];
        tvAmount.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 reaches every branch of executeBindings, including the layout weight step that
            // no other bit triggers.
            mDirtyFlags = 8L;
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
        // Only variable id 42 is accepted; any other id returns false.
        if (42 != variableId) {
            flag = false;
        } else {
            setViewModel((CreditItemModel) variable);
        }
        return flag;
    }

    public void setViewModel(@Nullable CreditItemModel creditItemModel) {
        // Moves change callbacks from the old model to the new one; null just removes them.
        updateRegistration(0, creditItemModel);
        viewModel = creditItemModel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean flag = false;
        switch (localFieldId) {
            case 0:
                flag = onChangeViewModel((CreditItemModel) object, fieldId);
                break;
        }
        return flag;
    }

    private boolean onChangeViewModel(CreditItemModel viewModel, int fieldId) {
        boolean flag = true;
        // fieldId 0 means all properties changed and is treated as a new model. Unknown ids return
        // false, so they cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1L;
            }
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 2L;
            }
        } else if (fieldId == 81) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 4L;
            }
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int iconId;
        String strTitle;
        String strAmount;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made while the views are written are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        iconId = 0;
        strTitle = null;
        strAmount = null;
        boolean mIsHide = false;
        CreditItemModel creditItemModel = viewModel;
        if ((dirtyFlags & 15L) != 0) {
            if ((dirtyFlags & 9L) != 0 && creditItemModel != null) {
                strTitle = creditItemModel.getCreditText();
                iconId = creditItemModel.getIconResId();
            }
            if ((dirtyFlags & 11L) != 0 && creditItemModel != null)
                strAmount = creditItemModel.getStatusText();
            // Example: property 81 alone gives dirtyFlags 4. 4 & 9 and 4 & 11 are 0, so the title,
            // icon and amount text are untouched, but 4 & 13 is nonzero, so isCompleted is read
            // again.
            if ((dirtyFlags & 13L) != 0) {
                if (creditItemModel != null)
                    mIsHide = creditItemModel.isCompleted();
                if ((dirtyFlags & 13L) != 0)
                    if (mIsHide)
                        dirtyFlags |= 32L;
                    else
                        dirtyFlags |= 16L;
            }
        }
        if ((dirtyFlags & 8L) != 0) {
            // Runs only on a full rebind, because its arguments are constants and never depend on
            // the model.
            BindingAdapters.setLayoutWeight(root, 0.33F, 0.0F);
        }
        if ((dirtyFlags & 9L) != 0) {
            iconText.setText(iconId);
            TextViewBindingAdapter.setText(tvTitle, strTitle);
        }
        if ((dirtyFlags & 11L) != 0)
            TextViewBindingAdapter.setText(tvAmount, strAmount);
        // A completed item makes the amount INVISIBLE (4), which keeps its space in the row;
        // otherwise it is VISIBLE (0). With a null model mIsHide stays false and the amount shows.
        if ((dirtyFlags & 13L) != 0)
            tvAmount.setVisibility(mIsHide ? 4 : 0);
    }

    @NonNull
    public static ItemTwoCreditCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout with a RuntimeException naming the tag it
        // found.
        if (!"layout/item_two_credit_center_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else {
            return new ItemTwoCreditCenterBinding(bindingComponent, view);
        }
    }
}
