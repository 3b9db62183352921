/*
 * Data binding for the registration screen. The constructor maps eight views from the layout,
 * creates three focus handlers and two click handlers that report back through onFocusChange and
 * onClick with a source id, and marks everything dirty. Each executeBindings() pass reads the
 * presenter's form, registers it as observed field 0, and applies only those view updates whose
 * mask meets a pending bit. Focus events and clicks go to the presenter, and they are dropped
 * while no presenter is set.
 */
package unnamed;

import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;
import com.rd.views.editText.ClearEditText;
import com.rd.views.textView.TimeButton;

/**
 * Binds the registration layout to a RegisterPresenter and its RegisterFormModel. Edits in the
 * views flow back into the data through the callbacks below, and data changes set bits in
 * mDirtyFlags that executeBindings() then applies to the views.
 */
public class UserRegisterActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback, FocusHandler.FocusEventListener {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ClearEditText inviteEdit;
    @NonNull
    private final ClearEditText codeEdit;
    @NonNull
    private final CheckBox agreeCheckBox;
    @NonNull
    private final TextView agreementText;
    @NonNull
    private final NoDoubleClickButton submitButton;
    @NonNull
    public final ClearEditText passwordEdit;
    @NonNull
    public final TimeButton sendCodeButton;
    @NonNull
    public final ToolBar toolBar;
    // variables
    @Nullable
    private RegisterPresenter presenter;
    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final View.OnFocusChangeListener passwordFocusListener;
    @Nullable
    private final View.OnClickListener agreementClickListener;
    @Nullable
    private final View.OnFocusChangeListener inviteFocusListener;
    @Nullable
    private final View.OnClickListener submitClickListener;
    @Nullable
    private final View.OnFocusChangeListener codeFocusListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener passwordCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when passwordEdit's text changes, after executeBindings() has attached this
            // callback to the field's text watcher, and reads the text as a String at that moment.
            String value = TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            RegisterPresenter presenter = getPresenter();
            // presenter.data
            RegisterFormModel dataPresenter = null;
            // presenter.data != null
            boolean dataPresenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                // The form is fetched again on every change, so an edit goes to the form the
                // presenter holds now, not the one seen by the last executeBindings().
                dataPresenter = presenter.getForm();

                dataPresenterJavaLangObjectNull = (dataPresenter) != (null);
                if (dataPresenterJavaLangObjectNull) {




                    dataPresenter.setPassword(value);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener inviteCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // This is the same null-guarded write-back, storing inviteEdit's text through
            // setInvitationCode.
            String value = TextViewBindingAdapter.getTextString(inviteEdit);
            // localize variables for thread safety
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            RegisterPresenter presenter = getPresenter();
            // presenter.data
            RegisterFormModel dataPresenter = null;
            // presenter.data != null
            boolean dataPresenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                dataPresenter = presenter.getForm();

                dataPresenterJavaLangObjectNull = (dataPresenter) != (null);
                if (dataPresenterJavaLangObjectNull) {




                    dataPresenter.setInvitationCode(value);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener codeCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // This is the same null-guarded write-back, storing codeEdit's text through
            // setText.
            String value = TextViewBindingAdapter.getTextString(codeEdit);
            // localize variables for thread safety
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            RegisterPresenter presenter = getPresenter();
            // presenter.data
            RegisterFormModel dataPresenter = null;
            // presenter.data != null
            boolean dataPresenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                dataPresenter = presenter.getForm();

                dataPresenterJavaLangObjectNull = (dataPresenter) != (null);
                if (dataPresenterJavaLangObjectNull) {




                    dataPresenter.setText(value);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener agreeCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the checked state at the moment of the change and stores it through setAgreed,
            // under the same presenter and form checks as the text callbacks.
            boolean value = agreeCheckBox.isChecked();
            // localize variables for thread safety
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            RegisterPresenter presenter = getPresenter();
            // presenter.data
            RegisterFormModel dataPresenter = null;
            // presenter.data != null
            boolean dataPresenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                dataPresenter = presenter.getForm();

                dataPresenterJavaLangObjectNull = (dataPresenter) != (null);
                if (dataPresenterJavaLangObjectNull) {




                    dataPresenter.setAgreed(value);
                }
            }
        }
    };


    public UserRegisterActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local fields; the form registered as field 0 in
        // executeBindings() fills it.
        super(bindingComponent, root, 1);
        // Finds 8 views under root, and each index below decides which view fills which field, so
        // the casts depend on the layout's order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.inviteEdit = (ClearEditText) bindings[4];
        // The three edit fields keep a plain string tag, while the other views have their tag
        // cleared after mapping.
        this.inviteEdit.setTag("invite");
        this.codeEdit = (ClearEditText) bindings[1];
        this.codeEdit.setTag("code");
        this.agreeCheckBox = (CheckBox) bindings[5];
        this.agreeCheckBox.setTag(null);
        this.agreementText = (TextView) bindings[6];
        this.agreementText.setTag(null);
        this.submitButton = (NoDoubleClickButton) bindings[7];
        this.submitButton.setTag(null);
        this.passwordEdit = (ClearEditText) bindings[3];
        this.passwordEdit.setTag("password");
        this.sendCodeButton = (TimeButton) bindings[2];
        this.sendCodeButton.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        this.passwordFocusListener = new FocusHandler(this, 2);
        this.agreementClickListener = new ClickHandler(this, 4);
        this.inviteFocusListener = new FocusHandler(this, 3);
        this.submitClickListener = new ClickHandler(this, 5);
        this.codeFocusListener = new FocusHandler(this, 1);
        // Sets the pending bit so the first executeBindings() pass pushes every value and attaches every
        // listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x200 is set only here and is part of every mask
                // in executeBindings(), so one pass refreshes everything no matter which other bits were
                // pending.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings(). The flag is set under the lock first so that pass sees it.
        requestRebind();
    }

    /**
     * True while any bit in mDirtyFlags is still waiting for executeBindings().
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 93 is the only variable id this layout takes, for the presenter; any other id returns
        // false and leaves the binding unchanged.
        if (93 == variableId) {
            setPresenter((RegisterPresenter) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable RegisterPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x2 is in every mask in executeBindings(), so a new presenter rereads all data values,
            // including null data when the presenter is null.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 93 changed, then asks for a rebind to
        // apply the new bit.
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Nullable
    public RegisterPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, and its object is a RegisterFormModel.
        switch (localFieldId) {
            case 0 :
                return onChangeData((RegisterFormModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each RegisterFormModel field id to one dirty bit; unknown ids return false and mark
     * nothing. For example, field 58 sets 0x10, which of the view masks only 0x213 contains, so
     * only passwordEdit's text is set again.
     */
    private boolean onChangeData(RegisterFormModel data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 sets 0x1, which every data mask in executeBindings() contains, so
                    // all form values are read again.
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
        else if (fieldId == 58) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets new bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // password
        String password = null;
        // presenter
        RegisterPresenter presenter = getPresenter();
        String dataCode = null;
        boolean dataAgreed = false;
        // data
        RegisterFormModel data = null;
        boolean dataSubmitEnabled = false;
        boolean dataInviteVisible = false;
        int dataInviteVisibility = 0;
        boolean dataCanSendCode = false;
        String dataInvite = null;


        // 0x3ff covers every bit from 0x1 to 0x200, so any pending change reads
        // presenter.getForm() again.
        if (((dirtyFlags & 0x3ffL) != 0)) {


            // read presenter.data
            data = (presenter != null) ? presenter.getForm() : null;
            // Registers the current form as observed local field 0, so its property changes come
            // back through onFieldChange. The form is read anew on each pass and the registration
            // follows it.
            updateRegistration(0, data);



            // Each mask is 0x200 | 0x2 | 0x1 plus one field bit. For example, 0x207 adds 0x4 for
            // field 21, so codeEdit's text is read again on a full refresh, a new presenter, a
            // whole-form change or a change to that one field. A null form leaves the default,
            // here null text.
            if (((dirtyFlags & 0x207L) != 0)) {

                    if (data != null) {
                        dataCode = data.getText();
                    }
            }
            if (((dirtyFlags & 0x283L) != 0)) {

                    if (data != null) {
                        dataAgreed = data.isAgreed();
                    }
            }
            if (((dirtyFlags & 0x303L) != 0)) {

                    if (data != null) {
                        dataSubmitEnabled = data.isSubmitEnabled();
                    }
            }
            if (((dirtyFlags & 0x243L) != 0)) {

                    if (data != null) {
                        dataInviteVisible = data.isInviteVisible();
                    }
                if((dirtyFlags & 0x243L) != 0) {
                    if(dataInviteVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // GONE rather than INVISIBLE, so a hidden invite field takes no layout space.
                    dataInviteVisibility = ((dataInviteVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if (((dirtyFlags & 0x223L) != 0)) {

                    if (data != null) {
                        dataInvite = data.getInvitationCode();
                    }
            }
            // sendCodeButton's enabled state follows isValid(), which is read again for field 22
            // through bit 0x8.
            if (((dirtyFlags & 0x20bL) != 0)) {

                    if (data != null) {
                        dataCanSendCode = data.isValid();
                    }
            }
            if (((dirtyFlags & 0x213L) != 0)) {

                    if (data != null) {
                        password = data.getPassword();
                    }
            }
        }
        // Listeners and watchers are attached only when 0x200 is set, and only invalidateAll()
        // sets it; a new presenter alone does not reattach them.
        if ((dirtyFlags & 0x200L) != 0) {

            this.inviteEdit.setOnFocusChangeListener(this.inviteFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.inviteEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inviteCallback);
            this.codeEdit.setOnFocusChangeListener(this.codeFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeCallback);
            // agreeCallback is the inverse listener for checked changes; no plain change listener
            // is passed.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (CompoundButton.OnCheckedChangeListener)null, agreeCallback);
            this.agreementText.setOnClickListener(this.agreementClickListener);
            this.submitButton.setOnClickListener(this.submitClickListener);
            this.passwordEdit.setOnFocusChangeListener(this.passwordFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordCallback);
        }
        if ((dirtyFlags & 0x223L) != 0) {

            TextViewBindingAdapter.setText(this.inviteEdit, dataInvite);
        }
        if ((dirtyFlags & 0x243L) != 0) {

            this.inviteEdit.setVisibility(dataInviteVisibility);
        }
        if ((dirtyFlags & 0x207L) != 0) {

            TextViewBindingAdapter.setText(this.codeEdit, dataCode);
        }
        if ((dirtyFlags & 0x283L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, dataAgreed);
        }
        if ((dirtyFlags & 0x303L) != 0) {

            // With no form the button is disabled, because dataSubmitEnabled keeps its default of
            // false.
            this.submitButton.setEnabled(dataSubmitEnabled);
        }
        if ((dirtyFlags & 0x213L) != 0) {

            TextViewBindingAdapter.setText(this.passwordEdit, password);
        }
        if ((dirtyFlags & 0x20bL) != 0) {

            this.sendCodeButton.setEnabled(dataCanSendCode);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onFocusChange(int __sourceId, View view, boolean flag) {
        // localize variables for thread safety
        // presenter
        RegisterPresenter presenter = getPresenter();
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Source ids 1, 2 and 3 (the code, password and invite fields) all pass the view and its
        // new focus state to setIconState; other ids do nothing here.
        switch(__sourceId) {
            case 2: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.setIconState(view, flag);
                }
                break;
            }
            case 3: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.setIconState(view, flag);
                }
                break;
            }
            case 1: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.setIconState(view, flag);
                }
                break;
            }
        }
    }

    @Override
    public final void onClick(int __sourceId, View view) {
        // localize variables for thread safety
        // presenter
        RegisterPresenter presenter = getPresenter();
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Id 4 comes from agreementText's click handler and id 5 from submitButton's. A click is
        // ignored when there is no presenter.
        switch(__sourceId) {
            case 4: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onAgreementClick(view);
                }
                break;
            }
            case 5: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onRegisterClick(view);
                }
                break;
            }
        }
    }

    @NonNull
    public static UserRegisterActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag "layout/user_register_act_0". Any other tag, null
        // included, throws with that tag in the message.
        if (!"layout/user_register_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserRegisterActBinding(bindingComponent, view);
    }
}
