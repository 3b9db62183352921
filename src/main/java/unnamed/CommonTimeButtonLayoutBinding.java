/*
 * Binds an EditText both ways to the text of an ObservableStateModel and enables a TimeButton from
 * its isValid(), inside a LinearLayout. The view model is observed on slot 0, so its change
 * reports set dirty bits and request a rebind that pushes text and enabled state out to the views.
 * Edits flow back through mTextAttrChanged, which executeBindings() installs as a text watcher on
 * a full refresh and which writes the EditText's string into setText().
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.rd.views.textView.TimeButton;

public class CommonTimeButtonLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 view model set or wholly changed, 0x2 field 21, 0x4 field 22, 0x8 full refresh.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final EditText mEditText;
    /**
     * Public so the caller can drive the button directly; this binding only sets whether it is
     * enabled.
     */
    @NonNull
    public final TimeButton mTimeButton;
    @Nullable
    private ObservableStateModel mViewModel;
    /**
     * Runs when the EditText's text changes; with no view model the edit stays only in the view.
     */
    private android.databinding.InverseBindingListener mTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mEditText);
            ObservableStateModel viewModel = mViewModel;

            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                viewModel.setText(text);
            }
        }
    };

    public CommonTimeButtonLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, slot 0, for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRoot = ((LinearLayout) bindings[0]);
        this.mRoot.setTag(null);
        this.mEditText = ((EditText) bindings[1]);
        this.mEditText.setTag(null);
        this.mTimeButton = ((TimeButton) bindings[2]);
        this.mTimeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside every mask executeBindings() tests, so assigning it loses no pending bit.
            mDirtyFlags = 8L;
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
        // Id 94 is the only variable; anything else returns false.
        if (94 == variableId) {
            setViewModel((ObservableStateModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ObservableStateModel viewModel) {
        // Moves slot 0 to the new model, unregistering any previous one, before the field is
        // swapped.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 exists; other slots return false.
                return onChangeViewModel((ObservableStateModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ObservableStateModel viewModel, int fieldId) {
        // Id 0 means the whole model; 21 and 22 each map to one bit, and other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 22) {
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
        String viewModelText = null;
        boolean viewModelValid = false;


        // Bits set while this pass runs are kept for the next pass, because the field is cleared
        // in the same locked step.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableStateModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb covers the full refresh, the model and field 21, so a field-21 change
            // redoes the text only.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read ObservableStateModel.text
                    viewModelText = viewModel.getText();
                }

            }
            // Mask 0xd covers the full refresh, the model and field 22. Example: field 22 alone
            // gives 0x4, and 0x4 & 0xb is 0 so the text is untouched, while 0x4 & 0xd is 4 so the
            // button's enabled state is recomputed.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read ObservableStateModel.valid
                    viewModelValid = viewModel.isValid();
                }

            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The library's setText skips an EditText whose text already matches, so a value just
            // pushed back by mTextAttrChanged does not loop.
            TextViewBindingAdapter.setText(this.mEditText, viewModelText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed on a full refresh; the three null callbacks leave only the change listener
            // active.
            TextViewBindingAdapter.setTextWatcher(this.mEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null model leaves valid false, so the button is disabled.
            this.mTimeButton.setEnabled(viewModelValid);
        }
    }

    @NonNull
    public static CommonTimeButtonLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag or construction is refused.
        if (!"layout/common_time_button_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonTimeButtonLayoutBinding(bindingComponent, view);
    }
}
