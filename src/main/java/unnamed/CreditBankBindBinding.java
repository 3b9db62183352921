/*
 * Shows a bank-card summary from the BankCardFormModel held by the presenter: bank, masked card
 * number, phone and remark go into four TextViews, and isSubmitEnabled sets the button's enabled
 * state. setPresenter and model property changes only OR bits into dirtyFlags and request a
 * rebind. executeBindings takes and clears the bits, fetches the model through
 * presenter.getModel(), re-registers it as observable slot 0 and rewrites only views whose masks
 * were hit. Button clicks arrive in onClick and go to the presenter's onAddCardClick.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

/**
 * dirtyFlags bits: 0x1 whole model, 0x2 presenter, 0x4, 0x8, 0x10, 0x20 and 0x40 model fields 6,
 * 14, 60, 69 and 32, and 0x80 full rebind.
 */
public class CreditBankBindBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvTitle;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvValue;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvHint;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvAction;
    @android.support.annotation.NonNull
    private final com.rd.views.NoDoubleClickButton button;
    @android.support.annotation.NonNull
    public final com.rd.views.appbar.ToolBar toolBar;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener clickListener;
    // presenter
    @android.support.annotation.Nullable
    private BankCardPresenter presenter;
    // runtime
    private long dirtyFlags = -1L;

    public CreditBankBindBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observable slot, used for the model.
        super(bindingComponent, root, 1);
        // Six views by index: 0 toolbar, 1 to 4 the TextViews, 5 the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvValue = (android.widget.TextView) bindings[2];
        this.tvValue.setTag(null);
        this.tvHint = (android.widget.TextView) bindings[3];
        this.tvHint.setTag(null);
        this.tvAction = (android.widget.TextView) bindings[4];
        this.tvAction.setTag(null);
        this.button = (com.rd.views.NoDoubleClickButton) bindings[5];
        this.button.setTag(null);
        this.toolBar = (com.rd.views.appbar.ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // The first pass is a full rebind, which also attaches the click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits, but 0x80 is in every mask executeBindings tests, so none of
            // their work is lost.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 start value, means the views are stale.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        switch(variableId) {
            // Only id 93 is accepted; other ids return false.
            case 93 :
                setPresenter((BankCardPresenter) variable);
                return true;
        }
        return false;
    }

    public void setPresenter(@android.support.annotation.Nullable BankCardPresenter presenter) {
        // Only the field and bit 0x2 change here; the model listener moves to the new presenter's
        // model in the next executeBindings.
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((BankCardFormModel) object, fieldId);
        }
        return false;
    }
    // maps a changed model property to its dirty flag
    private boolean onChangeInfo(BankCardFormModel info, int fieldId) {
        // fieldId 0 means the whole model changed, and 0x1 is in all five property masks, so every
        // view is re-read.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taken and cleared under the lock so bits raised during this pass survive for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String infoCardNo = null;
        boolean infoIsSubmitEnabled = false;
        java.lang.String infoPhone = null;
        java.lang.String infoRemark = null;
        java.lang.String infoBank = null;
        BankCardPresenter presenter = this.presenter;
        BankCardFormModel info = null;

        // Example: setPresenter leaves 0x2, which all five property masks contain, so every
        // property comes from the new presenter's model. 0x2 is not in 0x80, so the click listener
        // is left as it is.
        if ((dirtyFlags & 0xffL) != 0) {

            if (presenter != null) {
                // read presenter.info
                info = presenter.getModel();
            }
            // When the presenter or its model is null this registers null, so the former model
            // stops triggering rebinds.
            updateRegistration(0, info);


            // Each mask is 0x83 (full rebind, presenter, model) plus one field bit. 0x87 is
            // bank, 0x8b cardNo, 0x93 phone, 0xa3 remark and 0xc3 isSubmitEnabled.
            if (((dirtyFlags & 0xc3L) != 0)) {
                if (info != null) {
                    // read presenter.info.isSubmitEnabled
                    infoIsSubmitEnabled = info.isSubmitEnabled();
                }
            }
            // Example: a change to field 60 sets 0x10, which only 0x93 contains, so only the phone
            // is read and only tvHint is rewritten.
            if (((dirtyFlags & 0x93L) != 0)) {
                if (info != null) {
                    // read presenter.info.phone
                    infoPhone = info.getPhone();
                }
            }
            if (((dirtyFlags & 0x8bL) != 0)) {
                if (info != null) {
                    // read presenter.info.cardNo
                    infoCardNo = info.getCardNo();
                }
                // The card number is masked before display. This runs even with no model, in which
                // case mask receives null.
                infoCardNo = PhoneMaskUtils.maskPhone(infoCardNo);
            }
            if (((dirtyFlags & 0x87L) != 0)) {
                if (info != null) {
                    // read presenter.info.bank
                    infoBank = info.getBank();
                }
            }
            if (((dirtyFlags & 0xa3L) != 0)) {
                if (info != null) {
                    // read presenter.info.remark
                    infoRemark = info.getRemark();
                }
            }
        }
        // tvTitle shows the model's bank, and tvValue below shows the masked card number.
        if ((dirtyFlags & 0x87L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, infoBank);
        }
        if ((dirtyFlags & 0x8bL) != 0) {

            TextViewBindingAdapter.setText(this.tvValue, infoCardNo);
        }
        // tvHint shows the phone and tvAction, below, the remark.
        if ((dirtyFlags & 0x93L) != 0) {

            TextViewBindingAdapter.setText(this.tvHint, infoPhone);
        }
        if ((dirtyFlags & 0xa3L) != 0) {

            TextViewBindingAdapter.setText(this.tvAction, infoRemark);
        }
        // With no model isSubmitEnabled stays false and the button is disabled.
        if ((dirtyFlags & 0xc3L) != 0) {

            this.button.setEnabled(infoIsSubmitEnabled);
        }
        // Attached only on a full rebind. onClick reads the presenter at click time, so swapping
        // presenters needs no new listener.
        if ((dirtyFlags & 0x80L) != 0) {

            this.button.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // presenter
        BankCardPresenter presenter = this.presenter;
        // presenter != null
        boolean hasPresenter = false;



        // A click with no presenter set does nothing.
        hasPresenter = (presenter) != (null);
        if (hasPresenter) {



            presenter.onAddCardClick(view);
        }
    }
    @android.support.annotation.NonNull
    public static CreditBankBindBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout is rejected with a RuntimeException.
        if (!"layout/credit_bank_bind_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditBankBindBinding(bindingComponent, view);
    }
}
