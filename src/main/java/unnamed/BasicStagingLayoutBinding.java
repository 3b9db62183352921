/*
 * Writes three strings from a RepayItem into three TextViews inside a LinearLayout. Nothing is
 * observed, so the views only change when setViewModel() or invalidateAll() schedules a pass.
 * executeBindings() then reads desc, prompt and amount once and sets all three texts together.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BasicStagingLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 item set, 0x2 full refresh; the value starts as -1 until the constructor's
     * invalidateAll() sets 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final TextView mDescView;
    @NonNull
    private final TextView mPromptView;
    @NonNull
    private final TextView mAmountView;
    @Nullable
    private RepayItem mViewModel;

    public BasicStagingLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed slots, so property changes on the RepayItem never trigger a rebind here.
        super(bindingComponent, root, 0);
        // Four views: the root at 0, then desc, prompt and amount at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mRoot = ((LinearLayout) bindings[0]);
        this.mRoot.setTag(null);
        this.mDescView = ((TextView) bindings[1]);
        this.mDescView.setTag(null);
        this.mPromptView = ((TextView) bindings[2]);
        this.mPromptView.setTag(null);
        this.mAmountView = ((TextView) bindings[3]);
        this.mAmountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the only mask executeBindings() uses, so replacing pending bits with
            // it loses none.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero while a set or invalidate has not yet been bound.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 42 is the only one handled; other ids return false.
        if (42 == variableId) {
            setViewModel((RepayItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting the same item again still schedules a full rewrite of the three texts.
     */
    public void setViewModel(@Nullable RepayItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelDesc = null;
        String viewModelPrompt = null;
        String viewModelAmount = null;


        // Taking and clearing the bits under the lock keeps a set that lands mid-pass for a later
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RepayItem viewModel = mViewModel;

        // Either bit refetches all three strings; a null item leaves them null.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read RepayItem.desc
                    viewModelDesc = viewModel.getDesc();
                    // read RepayItem.prompt
                    viewModelPrompt = viewModel.getPrompt();
                    // read RepayItem.amount
                    viewModelAmount = viewModel.getAmount();
                }

            }
        }
        // All three texts are written together, so a null item empties every view at once.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mDescView, viewModelDesc);
            TextViewBindingAdapter.setText(this.mPromptView, viewModelPrompt);
            TextViewBindingAdapter.setText(this.mAmountView, viewModelAmount);
        }
    }

    @NonNull
    public static BasicStagingLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag check runs before construction, so a wrong view fails at once with its tag in
        // the message.
        if (!"layout/basic_staging_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BasicStagingLayoutBinding(bindingComponent, view);
    }
}
