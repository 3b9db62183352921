/*
 * Keeps the phone-operator status screen in step with the PhoneCreditStatusModel the presenter
 * returns. The dirty word has one bit per cause: 0x1 for the whole model, 0x2 for a new presenter,
 * 0x4, 0x8 and 0x10 for model property ids 88, 32 and 9, and 0x20 for a full rebind.
 * executeBindings reads only the model values whose mask matches and updates only those views, so
 * a single property change touches a single view. The one button listener is installed on the full
 * rebind and passes every click to openOperatorCredit on whichever presenter is set at that
 * moment.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the phone-operator credit screen. The tips, button text and button state come from the
 * presenter's status model, and button clicks go to the presenter.
 */
public class CreditPhoneActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvTitle;
    @android.support.annotation.NonNull
    private final com.rd.views.NoDoubleClickButton button;
    /**
     * Receives no bound value; the binding only clears its tag.
     */
    @android.support.annotation.NonNull
    public final com.rd.views.appbar.ToolBar toolBar;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener clickListener;
    // presenter
    @android.support.annotation.Nullable
    private OperatorCreditPresenter presenter;
    // runtime
    private long dirtyFlags = -1L;

    public CreditPhoneActBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 is the number of observed slots. Slot 0 holds the presenter's model.
        super(bindingComponent, root, 1);
        // Three tagged views: index 0 is the toolbar, 1 the tips text and 2 the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.button = (com.rd.views.NoDoubleClickButton) bindings[2];
        this.button.setTag(null);
        this.toolBar = (com.rd.views.appbar.ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Schedules the first full bind. It must come after the listener is created, because that
        // pass installs the listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags rather than OR-ing into them. That is harmless because
            // 0x20 is in every mask in executeBindings, so this one bit still rebinds every view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until the first pass, and again after any change not yet
            // bound.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Only variable id 93 is handled. Other ids return false, and a value that is not an
        // OperatorCreditPresenter throws ClassCastException.
        switch(variableId) {
            case 93 :
                setViewModel((OperatorCreditPresenter) variable);
                return true;
        }
        return false;
    }

    /**
     * Only the model is observed, not the presenter. If the presenter later returns a different
     * model, the binding picks it up only after another setViewModel or a full rebind.
     */
    public void setViewModel(@android.support.annotation.Nullable OperatorCreditPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // 0x2 is in all three value masks, so both texts and the enabled state are reread. The
            // listener is left as is.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((PhoneCreditStatusModel) object, fieldId);
        }
        return false;
    }
    // maps a changed model property to its dirty flag
    private boolean onChangeInfo(PhoneCreditStatusModel info, int fieldId) {
        // Each property id sets the one bit that gates its view: 88 sets 0x4 for the tips text, 32
        // sets 0x8 for the enabled state, and 9 sets 0x10 for the button text. Id 0 means the
        // whole model changed and sets 0x1, which is in every mask. Unknown ids return false and
        // mark nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change that arrives while views
            // are updating sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String infoStatusTips = null;
        boolean infoIsActionEnabled = false;
        java.lang.String infoStatusButtonText = null;
        OperatorCreditPresenter presenter = this.presenter;
        PhoneCreditStatusModel info = null;

        // Example: if only property 32 changed, the flags are 0x8. That passes 0x3f and 0x2b but
        // not 0x27 or 0x33, so only isActionEnabled is read and only setEnabled runs, leaving both
        // texts untouched.
        if ((dirtyFlags & 0x3fL) != 0) {

            if (presenter != null) {
                // read presenter.info
                info = presenter.getUserAuth();
            }
            // Points slot 0 at the current model. Passing null, when there is no presenter, stops
            // observing the previous one.
            updateRegistration(0, info);


            // 0x27 is full rebind 0x20, statusTips 0x4, presenter 0x2 and model 0x1. The masks
            // 0x2b and 0x33 swap in 0x8 and 0x10 instead.
            if (((dirtyFlags & 0x27L) != 0)) {
                if (info != null) {
                    // read presenter.info.statusTips
                    infoStatusTips = info.getStatusTips();
                }
            }
            if (((dirtyFlags & 0x2bL) != 0)) {
                if (info != null) {
                    // read presenter.info.isActionEnabled
                    infoIsActionEnabled = info.isActionEnabled();
                }
            }
            if (((dirtyFlags & 0x33L) != 0)) {
                if (info != null) {
                    // read presenter.info.statusButtonText
                    infoStatusButtonText = info.getStatusButtonText();
                }
            }
        }
        // With no model, both texts are set to null and the button is disabled.
        if ((dirtyFlags & 0x27L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, infoStatusTips);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            this.button.setEnabled(infoIsActionEnabled);
        }
        // The listener is installed only on a full rebind. It looks up the presenter at click
        // time, so a presenter change needs no reinstall.
        if ((dirtyFlags & 0x20L) != 0) {

            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            TextViewBindingAdapter.setText(this.button, infoStatusButtonText);
        }
    }
    // Listener Stub Implementations
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // presenter
        OperatorCreditPresenter presenter = this.presenter;
        // presenter != null
        boolean hasPresenter = false;



        // The null check and the call use one local copy, so a concurrent setViewModel cannot null
        // it in between. With no presenter the click is ignored.
        hasPresenter = (presenter) != (null);
        if (hasPresenter) {



            // sourceId is not checked. The single ClickHandler uses id 1, so every click lands
            // here.
            presenter.openOperatorCredit(view);
        }
    }
    @android.support.annotation.NonNull
    public static CreditPhoneActBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or the method throws.
        if (!"layout/credit_phone_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditPhoneActBinding(bindingComponent, view);
    }
}
