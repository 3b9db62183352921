/*
 * Shows a money text in a LinearLayout and makes a second TextView clickable, with both driven by
 * a ScratchPresenter through ViewDataBinding. A new presenter, or a change on the ScratchResult it
 * returns, sets dirty bits and requests a rebind. executeBindings() takes the bits, refetches the
 * result, re-observes it and writes its money text. The click listener is attached to the action
 * view on a full refresh, and a click calls the presenter's openScratchPages with the clicked
 * view.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BasicScratchSucceedLayoutBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 whole ScratchResult changed, 0x2 presenter set, 0x4 result field 51 changed, 0x8
     * full refresh; invalidateAll() in the constructor swaps the -1 start value for 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * Kept only so its binding tag can be cleared; nothing binds to it and clicks do not receive
     * it.
     */
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final TextView mMoneyView;
    @NonNull
    private final TextView mActionView;
    @Nullable
    private final View.OnClickListener mCallback;
    @Nullable
    private ScratchPresenter mViewModel;

    public BasicScratchSucceedLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, used for the ScratchResult.
        super(bindingComponent, root, 1);
        // Index 0 is the root, 1 the money text and 2 the action text, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRoot = ((LinearLayout) bindings[0]);
        this.mRoot.setTag(null);
        this.mMoneyView = ((TextView) bindings[1]);
        this.mMoneyView.setTag(null);
        this.mActionView = ((TextView) bindings[2]);
        this.mActionView.setTag(null);
        setRootTag(root);
        // A single shared listener; the action view gets it in executeBindings(), and clicks come
        // back through onClick(int, View).
        this.mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than OR-ing, which loses nothing: 0x8 is inside every mask executeBindings() tests.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a bind pass is still owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id but 93 returns false without touching the presenter.
        if (93 == variableId) {
            setViewModel((ScratchPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The presenter itself is not registered, so only replacing it or a change on its result
     * causes a rebind.
     */
    public void setViewModel(@Nullable ScratchPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Any slot other than 0 returns false, so no rebind is asked for.
                return onChangeData((ScratchResult) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(ScratchResult Data, int fieldId) {
        // Id 0 marks the whole result dirty and 51 marks one field; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String dataMoney = null;
        ScratchResult data = null;


        // Copying and clearing in one locked step means a change during the pass leaves its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScratchPresenter viewModel = mViewModel;

        // Example: a field-51 change sets 0x4, which lies inside 0xf, so the money text is
        // rewritten from getMoney().
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                data = viewModel.getResult();
            }


            // Re-points slot 0 on every pass, so after each pass the observed result is whatever
            // getResult() returned.
            updateRegistration(0, data);

            if (data != null) {
                dataMoney = data.getMoney();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.mMoneyView, dataMoney);
        }
        // Full refresh only; data changes leave the listener in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mActionView.setOnClickListener(mCallback);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void onClick(int index, View view) {

        // One read of the field serves both the check and the call; with no presenter the click
        // does nothing.
        ScratchPresenter viewModel = mViewModel;

        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.openScratchPages(view);
        }
    }

    @NonNull
    public static BasicScratchSucceedLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag throws before any view is cast.
        if (!"layout/basic_scratch_succeed_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BasicScratchSucceedLayoutBinding(bindingComponent, view);
    }
}
