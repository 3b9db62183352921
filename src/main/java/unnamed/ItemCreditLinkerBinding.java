/*
 * Binds a linker row's two text views to a LinkerModel, with the name going to tvTitle and the
 * relation to tvSubtitle. setViewModel observes the model in slot 0, onChangeViewModel turns its
 * property callbacks into dirty bits, and executeBindings reads and writes only the text whose
 * bits are set, so a change to one property leaves the other view alone.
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

/**
 * Binds one linker row to a LinkerModel. Dirty bits: 1 model replaced, 2 property 68, 4
 * property 52, 8 full rebind.
 */
public class ItemCreditLinkerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 8, the full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private LinkerModel viewModel;

    public ItemCreditLinkerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 1);
        // Three views are bound: index 0 is the root, 1 the subtitle and 2 the title.
        Object bindings[] = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        root = (LinearLayout) bindings[0];
        root.setTag(null);
        tvTitle = (TextView) bindings[2];
        tvTitle.setTag(null);
        tvSubtitle = (TextView) bindings[1];
        tvSubtitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone reaches both text views, since 8 & 13 and 8 & 11 are both nonzero.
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
        // Only variable id 42 is recognised; any other id is ignored and reported as false.
        if (42 != variableId)
            flag = false;
        else
            setViewModel((LinkerModel) variable);
        return flag;
    }

    public void setViewModel(@Nullable LinkerModel linkerModel) {
        // Registers change callbacks on the new model and removes those on the old one.
        updateRegistration(0, linkerModel);
        viewModel = linkerModel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1L;
        }
        // requestRebind schedules executeBindings for later, so several setter calls before it
        // runs merge into one pass.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean flag = false;
        switch (localFieldId) {
            case 0:
                flag = onChangeViewModel((LinkerModel) object, fieldId);
                break;
        }
        return flag;
    }

    private boolean onChangeViewModel(LinkerModel linkerModel, int fieldId) {
        boolean flag = true;
        // A fieldId of 0 signals that every property changed and is handled like a new model.
        // Unlisted ids return false and set no bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1L;
            }
        } else if (fieldId == 68) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 2L;
            }
        } else if (fieldId == 52) {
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
        String relationStr;
        String nameStr;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving while the views are written
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        relationStr = null;
        nameStr = null;
        LinkerModel linker = viewModel;
        if ((dirtyFlags & 15L) != 0) {
            // 11 = 8|2|1. The relation follows property 68.
            if ((dirtyFlags & 11L) != 0 && linker != null)
                relationStr = linker.getRelation();
            // 13 = 8|4|1. The name follows property 52. With a null model both strings stay
            // null.
            if ((dirtyFlags & 13L) != 0 && linker != null)
                nameStr = linker.getName();
        }
        // tvTitle (bindings[2]) shows the name. tvSubtitle (bindings[1]) shows the relation.
        if ((dirtyFlags & 13L) != 0)
            TextViewBindingAdapter.setText(tvTitle, nameStr);
        // Example: only property 52 changes, so dirtyFlags is 4. 4 & 13 is nonzero, so the title
        // is rewritten, while 4 & 11 is 0, so the subtitle keeps its text.
        if ((dirtyFlags & 11L) != 0)
            TextViewBindingAdapter.setText(tvSubtitle, relationStr);
    }

    @NonNull
    public static ItemCreditLinkerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind accepts only a root tagged for this layout and otherwise throws a RuntimeException
        // naming the tag it found.
        if (!"layout/item_credit_linker_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else {
            return new ItemCreditLinkerBinding(bindingComponent, view);
        }
    }
}
