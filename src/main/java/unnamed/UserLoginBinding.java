/*
 * Drives a two-step sign-in screen from the form that a LoginPresenter exposes through getForm().
 * The phone step shows a username edit, a next button and a formatted-phone hint. The password
 * step shows a password edit, a login button and links for a forgotten password and more options.
 * The form's isPhoneStep decides which of the two layouts is visible. Presenter changes, form
 * property callbacks and invalidateAll add bits to mDirtyFlags. executeBindings consumes them and
 * refreshes only the views whose masks match. Both edit fields write back into the form through
 * their own listeners, and the four clickable views reach presenter methods through onClick, keyed
 * by source id.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;
import com.rd.views.editText.ClearEditText;
import com.rd.views.editText.PasswordEditText;

/**
 * Dirty bits: 0x1 form replaced, 0x2 presenter set, form fields 82→0x4, 60→0x8, 83→0x10, 61→0x20,
 * 64→0x40, 32→0x80, and 0x100 full refresh.
 */
public class UserLoginBinding extends android.databinding.ViewDataBinding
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
    private final LinearLayout phoneLayout;
    @NonNull
    private final ClearEditText usernameEdit;
    @NonNull
    private final NoDoubleClickButton nextButton;
    @NonNull
    private final LinearLayout passwordLayout;
    @NonNull
    private final TextView usernameHintText;
    @NonNull
    private final PasswordEditText passwordEdit;
    @NonNull
    private final NoDoubleClickButton loginButton;
    @NonNull
    private final TextView forgotPasswordText;
    @NonNull
    private final TextView moreText;
    @NonNull
    public final ToolBar toolBar;
    @Nullable
    private final View.OnClickListener loginClickListener;
    @Nullable
    private final View.OnClickListener registerPopupClickListener;
    @Nullable
    private final View.OnClickListener forgotClickListener;
    @Nullable
    private final View.OnClickListener checkPhoneClickListener;
    /**
     * The form is never cached. Each pass and each listener asks this presenter for it again.
     */
    @Nullable
    private LoginPresenter presenter;
    // Writes the edited phone back into the form model.
    private android.databinding.InverseBindingListener usernameAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of usernameEdit, and the typed text is lost while presenter
            // or form is null. If the form then reports field 60, bit 0x8 triggers a pass that
            // writes the phone back into usernameEdit under mask 0x10b.
            String usernameEditString = TextViewBindingAdapter.getTextString(usernameEdit);
            LoginPresenter presenter = UserLoginBinding.this.presenter;
            boolean presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                LoginFormModel form = presenter.getForm();
                boolean formJavaLangObjectNull = (form) != (null);
                if (formJavaLangObjectNull) {
                    form.setPhone(usernameEditString);
                }
            }
        }
    };
    // Writes the edited password back into the form model.
    private android.databinding.InverseBindingListener passwordAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The same round trip for passwordEdit: text goes to setPassword, and a field 64
            // report (bit 0x40) brings it back through mask 0x143.
            String passwordEditString = TextViewBindingAdapter.getTextString(passwordEdit);
            LoginPresenter presenter = UserLoginBinding.this.presenter;
            boolean presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                LoginFormModel form = presenter.getForm();
                boolean formJavaLangObjectNull = (form) != (null);
                if (formJavaLangObjectNull) {
                    form.setPassword(passwordEditString);
                }
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll call replaces the value with 0x100.
     */
    private long mDirtyFlags = -1L;

    public UserLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot. Slot 0 holds the form and is the only slot onFieldChange accepts.
        super(bindingComponent, root, 1);
        // mapBindings collects 10 views: 0 the tool bar, 1 the phone layout, 2 the username edit,
        // 3 the next button, 4 the password layout, 5 the hint text, 6 the password edit, 7 the
        // login button, 8 the forgot text and 9 the more text.
        final Object[] bindings = mapBindings(bindingComponent,
                                                         root,
                                                         10,
                                                         sIncludes,
                                                         sViewsWithIds);
        this.phoneLayout = (LinearLayout) bindings[1];
        this.phoneLayout.setTag(null);
        this.usernameEdit = (ClearEditText) bindings[2];
        this.usernameEdit.setTag(null);
        this.nextButton = (NoDoubleClickButton) bindings[3];
        this.nextButton.setTag(null);
        this.passwordLayout = (LinearLayout) bindings[4];
        this.passwordLayout.setTag(null);
        this.usernameHintText = (TextView) bindings[5];
        this.usernameHintText.setTag(null);
        this.passwordEdit = (PasswordEditText) bindings[6];
        this.passwordEdit.setTag(null);
        this.loginButton = (NoDoubleClickButton) bindings[7];
        this.loginButton.setTag(null);
        this.forgotPasswordText = (TextView) bindings[8];
        this.forgotPasswordText.setTag(null);
        this.moreText = (TextView) bindings[9];
        this.moreText.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // These source ids must match the cases in onClick: 1 checks the phone, 2 logs in, 3 is
        // the forgotten-password link and 4 opens the register popup.
        loginClickListener = new ClickHandler(this, 2);
        registerPopupClickListener = new ClickHandler(this, 4);
        forgotClickListener = new ClickHandler(this, 3);
        checkPhoneClickListener = new ClickHandler(this, 1);
        // Comes after every view and listener is assigned, since the pass it schedules touches all
        // of them.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Pending bits are replaced by 0x100, which every mask
            // in executeBindings() contains.
            mDirtyFlags = 0x100L;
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
            // Any other id returns false, so the caller knows this binding has no such variable.
            if (93 == variableId) {
                setPresenter((LoginPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPresenter(@Nullable LoginPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x2 is in every mask in executeBindings, so a new presenter refreshes every view
            // and registers again on its form.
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
                return onChangeViewModel((LoginFormModel) object, fieldId);
        }
        return false;
    }
    // Field id 0 marks the whole model, the others single properties.
    private boolean onChangeViewModel(LoginFormModel viewModel, int fieldId) {
        // Each property id sets its own bit, as listed on the class line. An id not listed returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
        int phoneLayoutVisibility = 0;
        String viewModelFormattedPhone = null;
        int passwordLayoutVisibility = 0;
        String usernameEditPhone = null;
        boolean viewModelPasswordValid = false;
        String viewModelPassword = null;
        boolean viewModelPhoneValid = false;
        boolean presenterJavaLangObjectNull = false;

        LoginPresenter presenter = this.presenter;

        LoginFormModel viewModel = null;

        if ((dirtyFlags & 0x1ffL) != 0) {
            // With no presenter every value keeps its default: both texts null, both buttons
            // disabled, and isPhoneStep taken as false. So the password layout shows and the phone
            // layout is hidden.
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                viewModel = presenter.getForm();
            }
            // Registering again each pass follows the form the presenter returns now, or drops the
            // listener when that is null.
            updateRegistration(0, viewModel);

            // 0x123 adds field 61 (0x20). The formatted phone feeds only usernameHintText.
            if ((dirtyFlags & 0x123L) != 0) {
                        if (viewModel != null) {
                            viewModelFormattedPhone = viewModel.getFormattedPhone();
                        }
            }
            // 0x113 adds field 83 (0x10). This value enables the next button.
            if ((dirtyFlags & 0x113L) != 0) {
                        if (viewModel != null) {
                            viewModelPhoneValid = viewModel.isPhoneValid();
                        }
            }
            // 0x183 adds field 32 (0x80). This value enables the login button.
            if ((dirtyFlags & 0x183L) != 0) {
                        if (viewModel != null) {
                            viewModelPasswordValid = viewModel.isPasswordValid();
                        }
            }
            // 0x10b adds field 60 (0x8) and 0x143 adds field 64 (0x40). These read the raw phone
            // and password back for their edit fields.
            if ((dirtyFlags & 0x10bL) != 0) {
                        if (viewModel != null) {
                            usernameEditPhone = viewModel.getPhone();
                        }
            }
            if ((dirtyFlags & 0x143L) != 0) {
                        if (viewModel != null) {
                            viewModelPassword = viewModel.getPassword();
                        }
            }
            // 0x107 adds field 82 (0x4). One value drives both layouts, so exactly one of
            // phoneLayout and passwordLayout is VISIBLE and the other is GONE.
            if ((dirtyFlags & 0x107L) != 0) {
                        boolean viewModelPhoneStep = false;
                        if (viewModel != null) {
                            viewModelPhoneStep = viewModel.isPhoneStep();
                        }
                        if((dirtyFlags & 0x107L) != 0) {
                            if(viewModelPhoneStep) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }

                        // Worked case: isPhoneStep true gives phoneLayout VISIBLE and
                        // passwordLayout GONE. When the form later reports field 82 with false,
                        // bit 0x4 matches mask 0x107 and the two swap.
                        phoneLayoutVisibility = ((viewModelPhoneStep) ? (View.VISIBLE) : (View.GONE));

                        boolean viewModelPasswordStep = !viewModelPhoneStep;
                        if((dirtyFlags & 0x107L) != 0) {
                            if(viewModelPasswordStep) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }

                        passwordLayoutVisibility = ((viewModelPasswordStep) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Each write uses the same mask that gated its read above, so a skipped read never writes
        // its null or false default over a view.
        if ((dirtyFlags & 0x10bL) != 0) {
            TextViewBindingAdapter.setText(this.usernameEdit, usernameEditPhone);
        }
        if ((dirtyFlags & 0x107L) != 0) {
            this.phoneLayout.setVisibility(phoneLayoutVisibility);
            this.passwordLayout.setVisibility(passwordLayoutVisibility);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Watchers and click listeners are set only on the full-refresh bit. nextButton gets
            // source id 1 and loginButton gets id 2.
            TextViewBindingAdapter.setTextWatcher(this.usernameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, usernameAttrChanged);
            this.nextButton.setOnClickListener(checkPhoneClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordAttrChanged);
            this.loginButton.setOnClickListener(loginClickListener);
            this.forgotPasswordText.setOnClickListener(forgotClickListener);
            this.moreText.setOnClickListener(registerPopupClickListener);
        }
        if ((dirtyFlags & 0x113L) != 0) {
            this.nextButton.setEnabled(viewModelPhoneValid);
        }
        if ((dirtyFlags & 0x123L) != 0) {
            TextViewBindingAdapter.setText(this.usernameHintText, viewModelFormattedPhone);
        }
        if ((dirtyFlags & 0x143L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelPassword);
        }
        if ((dirtyFlags & 0x183L) != 0) {
            this.loginButton.setEnabled(viewModelPasswordValid);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                LoginPresenter presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onLoginClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                LoginPresenter presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showRegisterPopup(callbackArg_0);
                }
                break;
            }
            case 3: {
                LoginPresenter presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onForgotClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                LoginPresenter presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.checkPhoneExists(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static UserLoginBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other tag, or none, throws before a
        // binding is built.
        if (!"layout/user_login_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserLoginBinding(bindingComponent, view);
    }
}
