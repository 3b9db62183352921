/*
 * Keeps the operator login form and the presenter's VerificationStepModel in step both ways. Each
 * dirty bit records one cause: the whole form, one of three form properties, a new presenter, or a
 * full rebind. executeBindings takes and clears the bits, rereads the form from the presenter and
 * touches only the views whose mask matches, so a step change can show or hide a row without
 * overwriting typed text. Typed text returns through four inverse listeners to the presenter's
 * current form, and the submit button calls submitCaptcha.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.eldatro.loan.R;
import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;
import com.rd.views.editText.ClearEditText;
import com.rd.views.textView.TimeButton;

/**
 * Binds the operator login form to an OperatorCollectPresenter and its VerificationStepModel. The
 * four edits write back into the form, the captcha and query-password rows follow the form's step,
 * and the submit button goes to the presenter. The time button has no binding: the presenter sets
 * its listener.
 */
public class CreditPhoneTwoActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The time button is found by its id, after the seven bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeButton, 8);
    }
    @NonNull
    public final ToolBar toolBar;
    @NonNull
    private final ClearEditText accountEdit;
    @NonNull
    private final ClearEditText passwordEdit;
    @NonNull
    private final LinearLayout captchaLayout;
    @NonNull
    private final ClearEditText captchaEdit;
    @NonNull
    private final LinearLayout queryPasswordLayout;
    @NonNull
    private final ClearEditText queryPasswordEdit;
    @NonNull
    private final NoDoubleClickButton submitButton;
    @NonNull
    public final TimeButton timeButton;
    /**
     * The only click listener, with id 1. onClick ignores the id and always submits.
     */
    @Nullable
    private final View.OnClickListener submitClickListener;
    /**
     * Always copied to a local before use, including in getForm, so each use sees one presenter.
     */
    @Nullable
    private OperatorCollectPresenter presenter;
    // Writes the edited account back into the form model.
    private android.databinding.InverseBindingListener accountAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(accountEdit);
            VerificationStepModel form = getForm();
            // With no presenter the edit is not stored anywhere.
            if (form != null) {
                form.setAccount(value);
            }
        }
    };
    // Writes the edited service password back into the form model.
    private android.databinding.InverseBindingListener passwordAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(passwordEdit);
            VerificationStepModel form = getForm();
            if (form != null) {
                form.setPassword(value);
            }
        }
    };
    // Writes the edited captcha back into the form model.
    private android.databinding.InverseBindingListener captchaAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(captchaEdit);
            VerificationStepModel form = getForm();
            if (form != null) {
                form.setCaptcha(value);
            }
        }
    };
    // Writes the edited query password back into the form model.
    private android.databinding.InverseBindingListener queryPasswordAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(queryPasswordEdit);
            VerificationStepModel form = getForm();
            if (form != null) {
                form.setQueryPassword(value);
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll call replaces the value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public CreditPhoneTwoActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 observes the presenter's form.
        super(bindingComponent, root, 1);
        // Nine slots: 0 is the toolbar, 1 to 7 are the tagged views, and 8 is the time button from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        this.accountEdit = (ClearEditText) bindings[1];
        this.accountEdit.setTag(null);
        this.passwordEdit = (ClearEditText) bindings[2];
        this.passwordEdit.setTag(null);
        this.captchaLayout = (LinearLayout) bindings[3];
        this.captchaLayout.setTag(null);
        this.captchaEdit = (ClearEditText) bindings[4];
        this.captchaEdit.setTag(null);
        this.queryPasswordLayout = (LinearLayout) bindings[5];
        this.queryPasswordLayout.setTag(null);
        this.queryPasswordEdit = (ClearEditText) bindings[6];
        this.queryPasswordEdit.setTag(null);
        this.submitButton = (NoDoubleClickButton) bindings[7];
        this.submitButton.setTag(null);
        // There is no setTag(null) here, because this view was matched by id rather than by a
        // binding tag. No pass ever writes to it.
        this.timeButton = (TimeButton) bindings[8];
        setRootTag(root);
        // listeners
        submitClickListener = new ClickHandler(this, 1);
        // Called last, after the listener exists, since the pass it schedules installs that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in every mask in executeBindings, so this one bit rebinds every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until the first pass, and again after any form or
            // presenter change not yet bound.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 93 is handled. Other ids return false, and a value of another type
        // throws ClassCastException.
        if (93 == variableId) {
            setPresenter((OperatorCollectPresenter) variable);
            return true;
        }
        return false;
    }

    public void setPresenter(@Nullable OperatorCollectPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // 0x10 is in every value mask, so a new presenter rereads every text and both row
            // visibilities. The watchers and the listener stay as installed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Nullable
    public OperatorCollectPresenter getPresenter() {
        return presenter;
    }

    private VerificationStepModel getForm() {
        OperatorCollectPresenter presenter = this.presenter;
        // Looked up on every call, so the inverse listeners write into whatever form the presenter
        // returns at that moment.
        return (presenter != null) ? presenter.getForm() : null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeForm((VerificationStepModel) object, fieldId);
        }
        return false;
    }

    // Maps a changed form property to its dirty bit; other ids are ignored.
    private boolean onChangeForm(VerificationStepModel form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a change during the view updates marks fresh
            // bits and triggers another pass.
            mDirtyFlags = 0;
        }
        String formAccount = null;
        String formPassword = null;
        String formCaptcha = null;
        String formQueryPassword = null;
        // Default 0 equals View.VISIBLE but is never applied as a default. Each mask that applies
        // one of these values lies inside 0x3f, so the value is always assigned first.
        int captchaLayoutVisibility = 0;
        int queryPasswordLayoutVisibility = 0;
        OperatorCollectPresenter presenter = this.presenter;
        VerificationStepModel form = null;

        // Example: if property 75 changes, the flags are 0x4. That passes 0x3f and 0x35 only, so
        // only the query-password row's visibility is recomputed and no edit text is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {
            if (presenter != null) {
                // read presenter.form
                form = presenter.getForm();
            }
            // Re-pointing slot 0 each pass follows a presenter that returns a new form. Null drops
            // observation of the previous one.
            updateRegistration(0, form);

            // 0x31 is a full rebind, a new presenter or a new form. These texts have no property
            // id of their own.
            if ((dirtyFlags & 0x31L) != 0) {
                if (form != null) {
                    formAccount = form.getAccount();
                    formPassword = form.getPassword();
                    formQueryPassword = form.getQueryPassword();
                }
            }
            // 0x33 adds field 60 (0x2) for the captcha text.
            if ((dirtyFlags & 0x33L) != 0) {
                if (form != null) {
                    formCaptcha = form.getCaptcha();
                }
            }
            // 0x39 adds field 76 (0x8). With no form the captcha row is GONE.
            if ((dirtyFlags & 0x39L) != 0) {
                boolean formSubmitStep = false;
                if (form != null) {
                    formSubmitStep = form.isSubmitStep();
                }
                // When isSubmitStep is true the captcha row is shown; otherwise GONE also removes
                // the row's space from the layout.
                captchaLayoutVisibility = ((formSubmitStep) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x35 adds field 75 (0x4). With no form the query-password row is GONE.
            if ((dirtyFlags & 0x35L) != 0) {
                boolean formQueryPasswordStep = false;
                if (form != null) {
                    formQueryPasswordStep = form.isQueryPasswordStep();
                }
                // When isQueryPasswordStep is true the row is shown; otherwise it is GONE.
                queryPasswordLayoutVisibility = ((formQueryPasswordStep) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // On the first pass these setText calls run before the watchers below are attached, so the
        // initial fill does not echo back through the inverse listeners into the form.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.accountEdit, formAccount);
            TextViewBindingAdapter.setText(this.passwordEdit, formPassword);
            TextViewBindingAdapter.setText(this.queryPasswordEdit, formQueryPassword);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            TextViewBindingAdapter.setText(this.captchaEdit, formCaptcha);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            this.captchaLayout.setVisibility(captchaLayoutVisibility);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            this.queryPasswordLayout.setVisibility(queryPasswordLayoutVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers and the click listener are set only on the full-refresh bit.
            TextViewBindingAdapter.setTextWatcher(this.accountEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.captchaEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, captchaAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.queryPasswordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, queryPasswordAttrChanged);
            this.submitButton.setOnClickListener(submitClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        OperatorCollectPresenter presenter = this.presenter;
        // A click is ignored when there is no presenter.
        if (presenter != null) {
            // sourceId is not checked. The single listener uses id 1, so every click submits.
            presenter.submitCaptcha(callbackArg_0);
        }
    }

    @NonNull
    public static CreditPhoneTwoActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including an untagged one,
        // throws.
        if (!"layout/credit_phone_two_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditPhoneTwoActBinding(bindingComponent, view);
    }
}
