/*
 * Binds an order-payment layout to an OrderPaymentPresenter. Each pass fetches the EmptyOrderModel
 * from getRepayModel, registers it under local id 0, and hands its repayment list to
 * BindingAdapters.setItems for repayLayout. Changes the model reports, or a new view model, set
 * bits in dirtyFlags. executeBindings copies and clears those bits before redrawing. Pay-button
 * clicks reach onClick through a ClickHandler and are forwarded to onPayClick.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.rd.views.appbar.ToolBar;
import com.eldatro.loan.R;

import java.util.List;

/**
 * Bit layout of dirtyFlags: 0x1 whole model, 0x2 new view model, 0x4 field id 70, and 0x8 full
 * pass.
 */
public class MallOrderPaymentBinding extends android.databinding.ViewDataBinding  implements ClickHandler.ClickCallback {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout repayLayout;
    @NonNull
    private final Button payButton;
    @NonNull
    public final ToolBar toolBar;
    // variables
    @Nullable
    private OrderPaymentPresenter viewModel;
    // listeners
    private long dirtyFlags = -1;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * super gets 1 because onFieldChange handles only local id 0. mapBindings gets 3 for the three
     * views at indexes 0 to 2.
     */
    public MallOrderPaymentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.repayLayout = (android.widget.LinearLayout) bindings[1];
        this.repayLayout.setTag(null);
        this.payButton = (android.widget.Button) bindings[2];
        this.payButton.setTag(null);
        this.toolBar = (com.rd.views.appbar.ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Runs last, so the scheduled pass finds the views and clickListener already set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is inside both masks in executeBindings(), so the full pass reloads the list and attaches
                // the pay listener.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction, or from any change, until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (93 == variableId) {
            setViewModel((OrderPaymentPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2, which falls inside the 0xf mask, so the list is reloaded. The new model is
     * registered during that pass.
     */
    public void setViewModel(@Nullable OrderPaymentPresenter viewModel) {
        this.viewModel = viewModel;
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
                return onChangeOrderInfo((EmptyOrderModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field ids 0 and 70 count. 0 sets 0x1 and 70 sets 0x4, and the list mask 0xf contains
     * both, so either one reloads the whole list. Other ids return false and cause no rebind.
     */
    private boolean onChangeOrderInfo(EmptyOrderModel OrderInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock keeps changes that arrive during the pass
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field name declarations
        List<RepayItem> repayInfo = null;
        EmptyOrderModel orderInfo = null;
        // variable declarations
        OrderPaymentPresenter viewModel = this.viewModel;
        
        
        // There is a single read group, so any set bit re-reads the model and its repayment list
        // together.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getRepayModel()
                    orderInfo = viewModel.getRepayModel();
                }
            updateRegistration(0, orderInfo);


                    // With no view model or no model, repayInfo stays null, and setItems is still
                    // called with null.
                    if (orderInfo != null) {
                        // read orderInfo.getRepayInfo()
                        repayInfo = orderInfo.getRepayInfo();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            BindingAdapters.setItems(this.repayLayout, repayInfo, R.layout.basic_repay_layout, (View.OnClickListener) null);
        }
        // The listener depends on no data, so it is attached only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.payButton.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel
        OrderPaymentPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click made while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onPayClick(view);
        }
    }
    /**
     * Throws a RuntimeException unless the view carries this layout's expected tag, so the binding
     * is never built over another layout.
     */
    @NonNull
    public static MallOrderPaymentBinding bind(@NonNull View inflated,  @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/mall_order_payment_act_0".equals(inflated.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + inflated.getTag());
        }
        return new MallOrderPaymentBinding(bindingComponent, inflated);
    }
}
