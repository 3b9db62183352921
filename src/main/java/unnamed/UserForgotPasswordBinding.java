/*
 * Keeps a password-recovery screen in step with the form that a FindPasswordPresenter exposes
 * through getForm(): a tip text, one edit field, a send-code TimeButton and a submit button.
 * Changes reach the views through mDirtyFlags. setPresenter, the form's property callbacks and
 * invalidateAll each add bits and request a rebind. executeBindings then takes and clears the
 * flags and refreshes only the views whose masks match. Data also flows the other way: typing goes
 * through editTextAttrChanged into form.setText, and a submit click ends in presenter.onNextClick.
 * Both of these read the presenter when they run, so they do nothing while it is null.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.views.appbar.ToolBar;
import com.rd.views.textView.TimeButton;

/**
 * Binds the forgot-password layout to a FindPasswordPresenter and its TextInputViewModel form.
 * Dirty bits: 0x1 form replaced, 0x2 presenter set, 0x4 form field 21, 0x8 form field 22, 0x10
 * full refresh from invalidateAll.
 */
public class UserForgotPasswordBinding extends android.databinding.ViewDataBinding
    implements ClickHandler.ClickCallback {

    /**
     * Both tables are null and only passed to mapBindings, so it is given no included layouts and
     * no id-only views to collect.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView tipText;
    @NonNull
    private final EditText inputEdit;
    @NonNull
    private final Button submitButton;
    @NonNull
    public final TimeButton sendCodeButton;
    @NonNull
    public final ToolBar toolBar;
    @Nullable
    private final View.OnClickListener submitClickListener;
    /**
     * The form is never cached. Each pass and each listener fetches it from presenter.getForm(),
     * so they always act on the form the presenter returns at that moment.
     */
    @Nullable
    private FindPasswordPresenter presenter;
    // Writes the edited text back into the form model.
    private android.databinding.InverseBindingListener editTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of inputEdit. The typed text is dropped while either the
            // presenter or its form is null.
            String editTextString = TextViewBindingAdapter.getTextString(inputEdit);
            FindPasswordPresenter presenter = UserForgotPasswordBinding.this.presenter;
            boolean presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                TextInputViewModel form = presenter.getForm();
                boolean formJavaLangObjectNull = (form) != (null);
                if (formJavaLangObjectNull) {
                    form.setText(editTextString);
                }
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll call replaces the value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public UserForgotPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots. Slot 0 is the form, registered in
        // executeBindings and the only slot onFieldChange handles.
        super(bindingComponent, root, 1);
        // mapBindings collects 5 views: index 0 is the tool bar, 1 the tip text, 2 the edit field,
        // 3 the send-code button and 4 the submit button. Each tag is cleared once its view is
        // taken.
        final Object[] bindings = mapBindings(bindingComponent,
                                                         root,
                                                         5,
                                                         sIncludes,
                                                         sViewsWithIds);
        this.tipText = (TextView) bindings[1];
        this.tipText.setTag(null);
        this.inputEdit = (EditText) bindings[2];
        this.inputEdit.setTag(null);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        this.sendCodeButton = (TimeButton) bindings[3];
        this.sendCodeButton.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one, which is why onClick never checks the id.
        submitClickListener = new ClickHandler(this, 1);
        // Comes after every view and listener is assigned, since the pass it schedules touches
        // each of them.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Pending bits are replaced by the full-refresh bit,
            // which every mask in executeBindings() includes.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    // True while any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // Variable id 93 is the presenter.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (93 == variableId) {
                setPresenter((FindPasswordPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPresenter(@Nullable FindPasswordPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x2 is in every value mask in executeBindings(), so a new presenter refreshes all bound views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Nullable
    public FindPasswordPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed. Any other slot returns false, so no rebind is asked
                // for.
                return onChangeViewModel((TextInputViewModel) object, fieldId);
        }
        return false;
    }
    // Field id 0 marks the whole model, 21 and 22 single properties.
    private boolean onChangeViewModel(TextInputViewModel viewModel, int fieldId) {
        // Worked case: the form reports field 22, so bit 0x8 is set and true schedules a pass.
        // Masks 0x17 and 0x13 lack 0x8, so that pass only updates the send-code button. Unknown
        // field ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // Pushes the dirty values into the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a change that arrives mid-pass sets fresh bits
        // for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tipTextGetInput = null;
        String inputEditValue = null;
        boolean viewModelSendCodeEnabled = false;

        boolean presenterJavaLangObjectNull = false;
        FindPasswordPresenter presenter = this.presenter;

        TextInputViewModel viewModel = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // With no presenter the form stays null, so both texts are pushed as null and the
            // send-code button is disabled.
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                viewModel = presenter.getForm();
            }
            // Registering again on each pass moves the slot-0 listener to the form returned now,
            // or drops it when that is null.
            updateRegistration(0, viewModel);

            // 0x17 adds field 21 (0x4). Mask 0x13 has no field bit, so the tip text changes only
            // when the form or presenter is replaced or on a full refresh.
            if ((dirtyFlags & 0x17L) != 0) {
                        if (viewModel != null) {
                            inputEditValue = viewModel.getText();
                        }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                        if (viewModel != null) {
                            tipTextGetInput = viewModel.getInput();
                        }
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                        if (viewModel != null) {
                            viewModelSendCodeEnabled = viewModel.isValid();
                        }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.tipText, tipTextGetInput);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            TextViewBindingAdapter.setText(this.inputEdit, inputEditValue);
        }
        // The watcher and click listener are set only on the full-refresh bit. Later single-field
        // passes leave them in place.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextAttrChanged);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.sendCodeButton.setEnabled(viewModelSendCodeEnabled);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time, so a click before setPresenter, or after the presenter is cleared,
        // does nothing.
        FindPasswordPresenter presenter = this.presenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onNextClick(callbackArg_0);
        }
    }
    @NonNull
    public static UserForgotPasswordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other tag, or none, throws before a
        // binding is built.
        if (!"layout/user_forgot_password_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserForgotPasswordBinding(bindingComponent, view);
    }
}
