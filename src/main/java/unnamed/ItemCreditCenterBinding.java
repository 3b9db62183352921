/*
 * Binds one credit-center row (an icon, a title, a spannable label, an amount and a status hint)
 * to a CreditItemModel. setViewModel observes the model in slot 0 and marks bit 1. The model's
 * change callbacks reach onFieldChange, which marks bit 1 for a whole-object change or bit 2 for
 * property 26, and invalidateAll marks bit 4. executeBindings runs on the rebind the framework
 * schedules, takes and clears the bits under the instance lock, and writes only the views those
 * bits cover.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatro.loan.view.IconTextView;

public class ItemCreditCenterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final IconTextView iconText;
    @NonNull
    private final TextView tvAmount;
    @NonNull
    private final TextView tvContent;
    @NonNull
    private final TextView tvHint;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final LinearLayout root;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 4 before any
     * binding runs. Bits: 1 model replaced, 2 property 26, 4 full rebind.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private CreditItemModel viewModel;

    public ItemCreditCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The last argument is the number of observable slots; slot 0 holds the view model.
        super(bindingComponent, view, 1);
        // mapBindings finds the six tagged views of the layout and returns them by index, and each
        // view's binding tag is cleared once the view is captured.
        Object bindings[] = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        root = (LinearLayout) bindings[0];
        root.setTag(null);
        iconText = (IconTextView) bindings[1];
        iconText.setTag(null);
        tvTitle = (TextView) bindings[2];
        tvTitle.setTag(null);
        tvContent = (TextView) bindings[3];
        tvContent.setTag(null);
        tvAmount = (TextView) bindings[4];
        tvAmount.setTag(null);
        tvHint = (TextView) bindings[5];
        tvHint.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because bit 4 alone already makes every view rewrite: 4 & 5
            // and 4 & 7 are both nonzero.
            mDirtyFlags = 4L;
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
        // Only variable id 42 is accepted; for any other id the value is not stored and false is
        // returned.
        if (42 != variableId) {
            flag = false;
        } else {
            setViewModel((CreditItemModel) variable);
        }
        return flag;
    }

    public void setViewModel(@Nullable CreditItemModel creditItemModel) {
        // Moves change callbacks from the previous model to the new one; a null model just drops
        // them.
        updateRegistration(0, creditItemModel);
        viewModel = creditItemModel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1L;
        }
        notifyPropertyChanged(42);
        // requestRebind defers executeBindings, so several setter calls before it runs merge into
        // one pass because the bits are ORed together.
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

    private boolean onChangeViewModel(CreditItemModel creditItemModel, int fieldId) {
        boolean flag = true;
        // fieldId 0 means all of the model's properties changed, so it is handled like a new
        // model. Any other unlisted id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1L;
            }
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 2L;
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
        String strHint;
        String strTitle;
        String strAmount;
        Spannable strContent;
        synchronized (this) {
            // Taking and zeroing the bits under the lock means a change that arrives while views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        iconId = 0;
        strHint = null;
        strTitle = null;
        strAmount = null;
        strContent = null;
        CreditItemModel creditItemModel = viewModel;
        if ((dirtyFlags & 7L) != 0) {
            // Example: a change of property 26 alone leaves dirtyFlags at 2. 2 & 5 is 0, so title,
            // label, amount and icon are neither read nor rewritten, while 2 & 7 is nonzero, so
            // only the hint is refreshed.
            if ((dirtyFlags & 5L) != 0 && creditItemModel != null) {
                strTitle = creditItemModel.getCreditText();
                strContent = creditItemModel.getLabelSpannable();
                strAmount = creditItemModel.getCreditValue();
                iconId = creditItemModel.getIconResId();
            }
            if ((dirtyFlags & 7L) != 0) {
                if (creditItemModel != null)
                    strHint = creditItemModel.getStatusText();
            }
        }

        if ((dirtyFlags & 5L) != 0) {
            // With no model, iconId stays 0 and all texts are null.
            iconText.setText(iconId);
            TextViewBindingAdapter.setText(tvTitle, strTitle);
            TextViewBindingAdapter.setText(tvContent, strContent);
            TextViewBindingAdapter.setText(tvAmount, strAmount);
        }
        if ((dirtyFlags & 7L) != 0)
            TextViewBindingAdapter.setText(tvHint, strHint);
    }

    @NonNull
    public static ItemCreditCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view fails with a RuntimeException
        // that quotes the tag it found.
        if (!"layout/item_credit_center_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else {
            return new ItemCreditCenterBinding(bindingComponent, view);
        }
    }
}
