/*
 * Ties a change-password screen to the form that a ModifyPasswordPresenter exposes through
 * getForm(). The screen has three text fields for the old, new and confirmed password and a submit
 * button. Presenter changes, form property callbacks and invalidateAll add bits to mDirtyFlags and
 * request a rebind. executeBindings consumes the bits and rewrites only the fields whose masks
 * match. Each field also has its own listener that copies typed text into the matching form
 * setter. A submit click is forwarded to presenter.onConfirmClick. Every reverse path looks up the
 * presenter when it runs and does nothing while it or its form is null.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.rd.views.appbar.ToolBar;
import com.rd.views.editText.ClearEditText;

/**
 * Binds the modify-password layout to a ModifyPasswordPresenter and its ModifyPasswordFormModel
 * form. Dirty bits: 0x1 form replaced, 0x2 presenter, form fields 55→0x4, 53→0x8, 27→0x10, and
 * 0x20 full refresh.
 */
public class UserModifyPasswordBinding extends android.databinding.ViewDataBinding
    implements ClickHandler.ClickCallback {

    /**
     * Both tables are null and only passed to mapBindings, so it is given no included layouts and
     * no id-only views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ClearEditText oldPasswordEdit;
    @NonNull
    private final ClearEditText newPasswordEdit;
    @NonNull
    private final ClearEditText confirmPasswordEdit;
    @NonNull
    private final Button submitButton;
    @NonNull
    public final ToolBar toolBar;
    @Nullable
    private final View.OnClickListener confirmClickListener;
    /**
     * The form is never cached. Each pass and each listener asks this presenter for it again.
     */
    @Nullable
    private ModifyPasswordPresenter presenter;
    // Writes the edited old password back into the form model.
    private android.databinding.InverseBindingListener oldPasswordAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of oldPasswordEdit and passes the text to setOldPassword.
            // Nothing is stored while presenter or form is null. If the form then reports field
            // 55, bit 0x4 brings the value back into this field under mask 0x27.
            String oldPasswordEditString = TextViewBindingAdapter.getTextString(oldPasswordEdit);
            ModifyPasswordPresenter presenter = UserModifyPasswordBinding.this.presenter;
            boolean presenterJavaLangObjectNull = (presenter)!= null;
            if (presenterJavaLangObjectNull) {
                ModifyPasswordFormModel form = presenter.getForm();
                boolean formJavaLangObjectNull = (form)!= null;
                if (formJavaLangObjectNull) {
                    form.setOldPassword(oldPasswordEditString);
                }
            }
        }
    };
    // Writes the edited new password back into the form model.
    private android.databinding.InverseBindingListener newPasswordAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path for newPasswordEdit into setNewPassword. A field 53 report (bit 0x8)
            // returns it through mask 0x2b.
            String newPasswordEditString = TextViewBindingAdapter.getTextString(newPasswordEdit);
            ModifyPasswordPresenter presenter = UserModifyPasswordBinding.this.presenter;
            boolean presenterJavaLangObjectNull = (presenter)!= null;
            if (presenterJavaLangObjectNull) {
                ModifyPasswordFormModel form = presenter.getForm();
                boolean formJavaLangObjectNull = (form)!= null;
                if (formJavaLangObjectNull) {
                    form.setNewPassword(newPasswordEditString);
                }
            }
        }
    };
    // Writes the edited confirmation back into the form model.
    private android.databinding.InverseBindingListener confirmPasswordAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path for confirmPasswordEdit into setConfirmPassword. A field 27 report (bit
            // 0x10) returns it through mask 0x33.
            String confirmPasswordEditString = TextViewBindingAdapter.getTextString(confirmPasswordEdit);
            ModifyPasswordPresenter presenter = UserModifyPasswordBinding.this.presenter;
            boolean presenterJavaLangObjectNull = (presenter)!= null;
            if (presenterJavaLangObjectNull) {
                ModifyPasswordFormModel form = presenter.getForm();
                boolean formJavaLangObjectNull = (form)!= null;
                if (formJavaLangObjectNull) {
                    form.setConfirmPassword(confirmPasswordEditString);
                }
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll call replaces the value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public UserModifyPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot. Slot 0 holds the form and is the only slot onFieldChange accepts.
        super(bindingComponent, root, 1);
        // mapBindings collects 5 views: 0 the tool bar, 1 the old password field, 2 the new
        // password field, 3 the confirmation field and 4 the submit button.
        final Object[] bindings = mapBindings(bindingComponent,
                                                         root,
                                                         5,
                                                         sIncludes,
                                                         sViewsWithIds);
        this.oldPasswordEdit = (ClearEditText) bindings[1];
        this.oldPasswordEdit.setTag(null);
        this.newPasswordEdit = (ClearEditText) bindings[2];
        this.newPasswordEdit.setTag(null);
        this.confirmPasswordEdit = (ClearEditText) bindings[3];
        this.confirmPasswordEdit.setTag(null);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one, so onClick never checks the id.
        confirmClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x20 is contained in every mask in executeBindings().
            mDirtyFlags = 0x20L;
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
                setPresenter((ModifyPasswordPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPresenter(@Nullable ModifyPasswordPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x2 is in every mask in executeBindings, so a new presenter rewrites all three
            // fields and registers again on its form.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed. Other slots return false and cause no rebind.
                return onChangeViewModel((ModifyPasswordFormModel) object, fieldId);
        }
        return false;
    }
    // Field id 0 marks the whole model, the others single properties.
    private boolean onChangeViewModel(ModifyPasswordFormModel viewModel, int fieldId) {
        // Worked case: a field 53 report sets 0x8. The next pass reads only getNewPassword,
        // because 0x8 is in 0x2b but not in 0x27 or 0x33, and it leaves the other two fields
        // untouched. Unlisted ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // Pushes the dirty values into the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps a change that arrives mid-pass as fresh
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String newPassword = null;
        String confirmPassword = null;
        String oldPassword = null;

        boolean presenterJavaLangObjectNull = false;
        ModifyPasswordPresenter presenter = this.presenter;

        ModifyPasswordFormModel viewModel = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // With no presenter the form stays null, so every field the flags select is set to
            // null text.
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                viewModel = presenter.getForm();
            }
            // Registering again each pass follows the form the presenter returns now, or drops the
            // listener when that is null.
            updateRegistration(0, viewModel);

            if ((dirtyFlags & 0x2bL) != 0) {
                        if (viewModel != null) {
                            newPassword = viewModel.getNewPassword();
                        }
            }
            if ((dirtyFlags & 0x33L) != 0) {
                        if (viewModel != null) {
                            confirmPassword = viewModel.getConfirmPassword();
                        }
            }
            if ((dirtyFlags & 0x27L) != 0) {
                        if (viewModel != null) {
                            oldPassword = viewModel.getOldPassword();
                        }
            }
        }
        if ((dirtyFlags & 0x27L) != 0) {
            TextViewBindingAdapter.setText(this.oldPasswordEdit, oldPassword);
        }
        // Watchers and the click listener are set only on bit 0x20, which invalidateAll sets.
        // Single-field passes leave them in place.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.oldPasswordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, oldPasswordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, newPasswordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordAttrChanged);
            this.submitButton.setOnClickListener(confirmClickListener);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            TextViewBindingAdapter.setText(this.newPasswordEdit, newPassword);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            TextViewBindingAdapter.setText(this.confirmPasswordEdit, confirmPassword);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time, so a click before setPresenter, or after it is cleared, does
        // nothing.
        ModifyPasswordPresenter presenter = this.presenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onConfirmClick(callbackArg_0);
        }
    }
    @NonNull
    public static UserModifyPasswordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other tag, or none, throws before a
        // binding is built.
        if (!"layout/user_modify_password_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserModifyPasswordBinding(bindingComponent, view);
    }
}
