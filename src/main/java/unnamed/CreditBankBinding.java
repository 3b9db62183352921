/*
 * Fills a bank-card form from the BankCardFormModel that presenter.getViewModel() returns, and
 * sends edits back into it. Setting the presenter or a change of a model property only ORs bits
 * into dirtyFlags and requests a rebind. executeBindings takes and clears the bits, re-registers
 * the model as observable slot 0 and refreshes the views whose masks were hit. The model's
 * isAgreed flag chooses between two sets of string resources for the toolbar title, tvTitle,
 * tvBankName and button text. Text watchers and click listeners are installed on the full rebind
 * the constructor requests, and each reads the presenter only when it fires.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import com.eldatro.loan.R;

/**
 * Binds the bank card screen. tvName and etInput are two-way: edits are written back into the
 * model's name and cardNo. tvTips and the button forward clicks to the presenter.
 */
public class CreditBankBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvTitle;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvName;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvTips;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvBankName;
    @android.support.annotation.NonNull
    private final com.rd.views.editText.ClearEditText etInput;
    @android.support.annotation.NonNull
    private final com.rd.views.NoDoubleClickButton button;
    @android.support.annotation.NonNull
    public final com.rd.views.appbar.ToolBar toolBar;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener secondClickListener;
    // presenter
    @android.support.annotation.Nullable
    private BankCardActivityPresenter presenter;
    // runtime
    private long dirtyFlags = -1L;

    public CreditBankBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observable slot, used for the model.
        super(bindingComponent, root, 1);
        // Seven views by index: 0 toolbar, 1 to 4 the TextViews, 5 etInput, 6 the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvTips = (android.widget.TextView) bindings[3];
        this.tvTips.setTag(null);
        this.tvBankName = (android.widget.TextView) bindings[4];
        this.tvBankName.setTag(null);
        this.etInput = (com.rd.views.editText.ClearEditText) bindings[5];
        this.etInput.setTag(null);
        this.button = (com.rd.views.NoDoubleClickButton) bindings[6];
        this.button.setTag(null);
        this.toolBar = (com.rd.views.appbar.ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        // Field initializers, both text watchers among them, run right after the super call, so
        // they exist before this first rebind request.
        invalidateAll();
    }

    /**
     * dirtyFlags bits: 0x1 whole model, 0x2 presenter, 0x4 model field 4, 0x8 field 52, 0x10 field
     * 6, 0x20 field 14, 0x40 field 32, 0x80 full rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits, but 0x80 is in every mask executeBindings tests, so nothing
            // pending is skipped.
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
            case 93 :
                // Only id 93 is accepted; other ids return false.
                setPresenter((BankCardActivityPresenter) variable);
                return true;
        }
        return false;
    }

    public void setPresenter(@android.support.annotation.Nullable BankCardActivityPresenter presenter) {
        // Only the field and bit 0x2 change here; the new presenter's model is fetched and
        // registered in the next executeBindings.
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
        else if (fieldId == 4) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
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
        java.lang.String infoName = null;
        java.lang.String infoBank = null;
        boolean infoIsAgreed = false;
        java.lang.String buttonText = null;
        java.lang.String toolBarTitle = null;
        BankCardActivityPresenter presenter = this.presenter;
        java.lang.String titleText = null;
        java.lang.String bankNameText = null;
        BankCardFormModel info = null;

        // Example: setPresenter leaves 0x2, which every property mask contains, so all views are
        // refreshed from the new presenter's model. 0x2 is not in 0x80, so watchers and listeners
        // stay as they are.
        if ((dirtyFlags & 0xffL) != 0) {

            if (presenter != null) {
                // read presenter.info
                info = presenter.getViewModel();
            }
            // When the presenter or its model is null this registers null, so the former model
            // stops triggering rebinds.
            updateRegistration(0, info);


            // Each mask is 0x83 (full rebind, presenter, model) plus one field bit. 0x8b is name,
            // 0xc3 is isSubmitEnabled, 0xa3 is cardNo and 0x93 is bank.
            if (((dirtyFlags & 0x8bL) != 0)) {
                if (info != null) {
                    // read presenter.info.name
                    infoName = info.getName();
                }
            }
            // Example: field 32 sets 0x40, which only 0xc3 contains, so only isSubmitEnabled is
            // read and only the button's enabled state changes.
            if (((dirtyFlags & 0xc3L) != 0)) {
                if (info != null) {
                    // read presenter.info.isSubmitEnabled
                    infoIsSubmitEnabled = info.isSubmitEnabled();
                }
            }
            if (((dirtyFlags & 0xa3L) != 0)) {
                if (info != null) {
                    // read presenter.info.cardNo
                    infoCardNo = info.getCardNo();
                }
            }
            if (((dirtyFlags & 0x93L) != 0)) {
                if (info != null) {
                    // read presenter.info.bank
                    infoBank = info.getBank();
                }
            }
            // 0x87 is isAgreed. The flag and the four texts that depend on it are refreshed
            // together, and without a model it stays false.
            if (((dirtyFlags & 0x87L) != 0)) {
                if (info != null) {
                    // read presenter.info.isAgreed
                    infoIsAgreed = info.isAgreed();
                }
                if((dirtyFlags & 0x87L) != 0) {
                    if(infoIsAgreed) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Each string is looked up through the Resources of the view that will show it.
                // true picks bank_bind_again, credit_bank_again_title, credit_bank_tips1 and
                // bank_bank_card; false picks save, credit_bank_title, credit_bank_tips and
                // bank_card_no.
                if(infoIsAgreed) {
                        buttonText = this.button.getResources().getString(R.string.bank_bind_again);
                } else {
                        buttonText = this.button.getResources().getString(R.string.save);
                }
                if(infoIsAgreed) {
                        toolBarTitle = this.toolBar.getResources().getString(R.string.credit_bank_again_title);
                } else {
                        toolBarTitle = this.toolBar.getResources().getString(R.string.credit_bank_title);
                }
                if(infoIsAgreed) {
                        titleText = this.tvTitle.getResources().getString(R.string.credit_bank_tips1);
                } else {
                        titleText = this.tvTitle.getResources().getString(R.string.credit_bank_tips);
                }
                if(infoIsAgreed) {
                        bankNameText = this.tvBankName.getResources().getString(R.string.bank_bank_card);
                } else {
                        bankNameText = this.tvBankName.getResources().getString(R.string.bank_card_no);
                }
            }
        }
        // Example: a change to field 4 sets 0x4, which only 0x87 contains, so only these four
        // texts are rewritten. The button's enabled state, set below from isSubmitEnabled, is
        // untouched.
        if ((dirtyFlags & 0x87L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, titleText);
            TextViewBindingAdapter.setText(this.tvBankName, bankNameText);
            TextViewBindingAdapter.setText(this.button, buttonText);
            // The toolbar title is applied through BindingAdapters.setToolbarTitle rather than a
            // TextView adapter.
            BindingAdapters.setToolbarTitle(this.toolBar, toolBarTitle);
        }
        if ((dirtyFlags & 0x8bL) != 0) {

            // tvName displays the model's name, the same property firstTextWatcher writes back.
            TextViewBindingAdapter.setText(this.tvName, infoName);
        }
        // Installed only on a full rebind. Each watcher is passed as the InverseBindingListener
        // with the other three callbacks null, so a text change in tvName or etInput calls it.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.tvName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)firstTextWatcher);
            this.tvTips.setOnClickListener(firstClickListener);
            TextViewBindingAdapter.setTextWatcher(this.etInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)secondTextWatcher);
            this.button.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            // tvTips shows the model's bank.
            TextViewBindingAdapter.setText(this.tvTips, infoBank);
        }
        // When this changes etInput's text, secondTextWatcher fires too and copies the same value
        // back into cardNo.
        if ((dirtyFlags & 0xa3L) != 0) {

            TextViewBindingAdapter.setText(this.etInput, infoCardNo);
        }
        // With no model isSubmitEnabled stays false and the button is disabled.
        if ((dirtyFlags & 0xc3L) != 0) {

            this.button.setEnabled(infoIsSubmitEnabled);
        }
    }
    // Listener Stub Implementations
    public final void onClick(int sourceId, android.view.View view) {
        // Any id other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                BankCardActivityPresenter presenter = this.presenter;
                // presenter != null
                boolean hasPresenter = false;



                // A click with no presenter set does nothing, and the same holds for case 2.
                hasPresenter = (presenter) != (null);
                if (hasPresenter) {



                    presenter.onSelectBankClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                BankCardActivityPresenter presenter = this.presenter;
                // presenter != null
                boolean hasPresenter = false;



                hasPresenter = (presenter) != (null);
                if (hasPresenter) {



                    presenter.onSubmitClick(view);
                }
                break;
            }
            default:
                break;
        }
    }
    /**
     * Runs on each text change in tvName. The presenter and its model are looked up at that
     * moment, and the edit is dropped if either is null.
     */
    private android.databinding.InverseBindingListener firstTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String nameText = null;


            // Copies tvName's text into the model's name.
            nameText = TextViewBindingAdapter.getTextString(CreditBankBinding.this.tvName);

            // presenter

            BankCardActivityPresenter presenter = CreditBankBinding.this.presenter;

            // presenter.info != null
            boolean hasInfo = false;



            // presenter.info

            BankCardFormModel presenterInfo = null;

            hasInfo = (presenter) != (null);
            if (hasInfo) {




                presenterInfo = presenter.getViewModel();
                hasInfo = (presenterInfo) != (null);
            }
            if (hasInfo) {




                presenterInfo.setName(nameText);
            }
        }
    };
    /**
     * etInput's counterpart of firstTextWatcher: it looks up the presenter and model at edit time
     * and drops the edit when either is null.
     */
    private android.databinding.InverseBindingListener secondTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String inputText = null;


            // Copies etInput's text into the model's cardNo.
            inputText = TextViewBindingAdapter.getTextString(CreditBankBinding.this.etInput);

            // presenter

            BankCardActivityPresenter presenter = CreditBankBinding.this.presenter;

            // presenter.info != null
            boolean hasInfo = false;



            // presenter.info

            BankCardFormModel presenterInfo = null;

            hasInfo = (presenter) != (null);
            if (hasInfo) {




                presenterInfo = presenter.getViewModel();
                hasInfo = (presenterInfo) != (null);
            }
            if (hasInfo) {




                presenterInfo.setCardNo(inputText);
            }
        }
    };
    @android.support.annotation.NonNull
    public static CreditBankBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout is rejected with a RuntimeException.
        if (!"layout/credit_bank_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditBankBinding(bindingComponent, view);
    }
}
