/*
 * Shows a tips text and a button inside a LinearLayout, filled from a ScratchPresenter through the
 * data binding library's ViewDataBinding. Setting the presenter, or a change reported by the
 * ScratchResult it returns, sets bits in mDirtyFlags and asks for a rebind. executeBindings() then
 * takes and clears those bits, fetches the result again, moves the observer onto it and writes its
 * tips text. The click listener goes onto the button on a full refresh only, and a click is passed
 * to the presenter's onScratch together with the root layout.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BasicScratchPrepareLayoutBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits: 0x1 whole ScratchResult changed, 0x2 presenter replaced, 0x4 result field 88
     * changed, 0x8 full refresh. The -1 start value is replaced by 0x8 when the constructor calls
     * invalidateAll().
     */
    private long mDirtyFlags = -1L;

    /**
     * Public, so code holding the binding can reach the root; it is also the second argument
     * handed to onScratch on each click.
     */
    @NonNull
    public final LinearLayout mRoot;
    @NonNull
    private final TextView mTipsView;
    @NonNull
    private final Button mButton;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    @Nullable
    private ScratchPresenter mViewModel;

    public BasicScratchPrepareLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed slot, slot 0, which executeBindings() fills with
        // the ScratchResult.
        super(bindingComponent, root, 1);
        // Finds the three views by their binding tags, with the root at index 0; each tag is
        // cleared once the view is stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mTipsView = ((TextView) bindings[1]);
        this.mTipsView.setTag(null);
        this.mButton = ((Button) bindings[2]);
        this.mButton.setTag(null);
        this.mRoot = ((LinearLayout) bindings[0]);
        this.mRoot.setTag(null);
        setRootTag(root);
        // Built once and reused; executeBindings() attaches it to the button on a full refresh,
        // and this binding is its callback through onClick(int, View).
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
            // True while any bit is still waiting for executeBindings(), including right after
            // construction.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 93 is taken; any other id returns false and nothing changes.
        if (93 == variableId) {
            setViewModel((ScratchPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only the result the presenter returns is observed, not the presenter itself, so the
     * presenter's own changes rebind nothing until this is called again.
     */
    public void setViewModel(@Nullable ScratchPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Tells listeners on this binding that variable 93 changed, then schedules the bind pass.
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the ScratchResult registered in executeBindings(); returning true lets the
        // base class schedule a rebind, and false ignores the change.
        switch (localFieldId) {
            case 0:
                return onChangeData((ScratchResult) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(ScratchResult Data, int fieldId) {
        // Field id 0 stands for a change of the whole object; any id other than 0 or 88 returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 88) {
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
        String dataPrompt = null;
        ScratchResult data = null;


        // Swapping the bits out under the lock means a change that lands during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScratchPresenter viewModel = mViewModel;

        // Any of the four bits refetches the result; with no presenter or no result the text is
        // set to null.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                data = viewModel.getResult();
            }
            // Moves slot 0 onto the current result and drops the listener on any earlier one; a
            // null result just leaves slot 0 empty.
            updateRegistration(0, data);


            if (data != null) {
                dataPrompt = data.getTips();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.mTipsView, dataPrompt);
        }
        // Only 0x8, so the listener is attached once after construction or invalidateAll(), not on
        // every data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mButton.setOnClickListener(mCallback);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void onClick(int index, View view) {
        // Read into a local once so the null check and the call see the same object; with no
        // presenter the click is dropped.
        ScratchPresenter viewModel = mViewModel;

        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onScratch(view, mRoot);
        }
    }

    @NonNull
    public static BasicScratchPrepareLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the literal also rejects a null tag instead of throwing a
        // NullPointerException here.
        if (!"layout/basic_scratch_prepare_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BasicScratchPrepareLayoutBinding(bindingComponent, view);
    }
}
