/*
 * Binds an order-confirmation layout to an OrderConfirmPresenter. setViewModel, or a change
 * reported by the order model, sets bits in dirtyFlags and asks for a rebind. executeBindings then
 * reads only the order fields whose masks overlap those bits and pushes them into the price, name,
 * repayment list, role-name field and submit button. Data also flows back from the screen:
 * roleNameListener copies typed text into the order model, and submit clicks reach onClick through
 * a ClickHandler. The order model is not kept in a field; each pass fetches it from the view model
 * and registers it under local id 0, so its change events reach onFieldChange.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.views.appbar.ToolBar;
import com.eldatro.loan.R;

import java.util.List;

/**
 * Bit layout of dirtyFlags: 0x1 whole order model, 0x2 new view model, 0x4 to 0x40 single order
 * fields, and 0x80 full pass.
 */
public class MallOrderConfirmBinding extends android.databinding.ViewDataBinding  implements ClickHandler.ClickCallback {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final LinearLayout repayLayout;
    @NonNull
    private final EditText roleNameEdit;
    @NonNull
    private final Button submitButton;
    @NonNull
    public final ToolBar toolBar;
    // variables
    @Nullable
    private OrderConfirmPresenter viewModel;
    // listeners
    // writes the edited role name back into the order info
    private android.databinding.InverseBindingListener roleNameListener = new android.databinding.InverseBindingListener(){
        // Copies the EditText's current text into the order model with setRoleName. If no view
        // model is set, or it returns no order model, the typed text is dropped and the model
        // keeps its old value.
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getOrderModel() != null
            boolean viewModelOrderInfoJavaLangObjectNull = false;
            // viewModel.getOrderModel()
            OrderActionModel viewModelOrderInfo = null;
            // viewModel
            OrderConfirmPresenter viewModel = MallOrderConfirmBinding.this.viewModel;
            // roleNameEdit.getTextString()
            java.lang.String roleNameEditTextString = TextViewBindingAdapter.getTextString(roleNameEdit);



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOrderInfo = viewModel.getOrderModel();

                viewModelOrderInfoJavaLangObjectNull = (viewModelOrderInfo) != (null);
                if (viewModelOrderInfoJavaLangObjectNull) {




                    // If the model then reports field id 72, onChangeOrderInfo sets 0x20, and the
                    // next pass writes roleName back into roleNameEdit.
                    viewModelOrderInfo.setRoleName(roleNameEditTextString);
                }
            }
        }
    };
    /**
     * Starting at -1 marks every bit stale. The constructor replaces this with exactly 0x80
     * through invalidateAll() before it returns.
     */
    private long dirtyFlags = -1;
    /**
     * A single handler with source id 1 serves the submit button. onClick here ignores the id, so
     * every click from it goes to onConfirmClick.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * The 1 passed to super matches the single local field id, 0, that onFieldChange dispatches.
     * The 6 passed to mapBindings is the size of the returned array, whose indexes 0 to 5 are
     * assigned below.
     */
    public MallOrderConfirmBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.priceText = (android.widget.TextView) bindings[1];
        this.priceText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.repayLayout = (android.widget.LinearLayout) bindings[3];
        this.repayLayout.setTag(null);
        this.roleNameEdit = (android.widget.EditText) bindings[4];
        this.roleNameEdit.setTag(null);
        this.submitButton = (android.widget.Button) bindings[5];
        this.submitButton.setTag(null);
        this.toolBar = (com.rd.views.appbar.ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // invalidateAll must come last, after every view and the click listener exist, because the
        // pass it schedules touches all of them.
        invalidateAll();
    }

    /**
     * Every mask tested in executeBindings() contains 0x80, so this refreshes all views and also attaches the
     * listeners.
     */
    public void invalidateAll() {
        // Plain assignment instead of OR is enough here, because 0x80 on its own already selects
        // every group.
        synchronized (this) {
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set. executeBindings resets the field to 0, so this turns
     * false after a pass and stays false until the next change or invalidateAll.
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
        // Only id 93 is accepted. Any other id leaves the binding untouched and returns false.
        if (93 == variableId) {
            setViewModel((OrderConfirmPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in every read group, so a new view model refreshes all bound views. Its order
     * model is registered on the next pass, not here.
     */
    public void setViewModel(@Nullable OrderConfirmPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the order model registered in executeBindings. Any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderInfo((OrderActionModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each reported field id to one bit: 0 to 0x1, 62 to 0x4 (price), 52 to 0x8 (name), 70 to
     * 0x10 (repayment list), 72 to 0x20 (role name) and 32 to 0x40 (button state). Returning true
     * makes the framework schedule a rebind; unknown ids return false.
     */
    private boolean onChangeOrderInfo(OrderActionModel OrderInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * A view is updated only when its mask overlaps the captured bits. For example, field id 52
     * sets 0x8. 0x8 & 0x8b is nonzero, while 0x87, 0x93, 0xa3 and 0xc3 all give zero, so only the
     * name is read and set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field name declarations
        java.lang.String roleName = null;
        OrderActionModel orderInfo = null;
        // variable declarations
        OrderConfirmPresenter viewModel = this.viewModel;
        List<RepayItem> repayInfo = null;
        boolean enabled = false;
        java.lang.String name = null;
        java.lang.String price = null;
        
        
        if ((dirtyFlags & 0xffL) != 0) {


                // With no view model, orderInfo stays null and every value keeps its default. The
                // texts are then set to null, the list gets null and the button is disabled.
                if (viewModel != null) {
                    // read viewModel.getOrderModel()
                    orderInfo = viewModel.getOrderModel();
                }
            // This runs on every pass, so if the view model returns a different order model,
            // listening moves to it under local id 0. A null unregisters.
            updateRegistration(0, orderInfo);


            if ((dirtyFlags & 0x87L) != 0) {

                    if (orderInfo != null) {
                        // read orderInfo.getPrice()
                        price = orderInfo.getPrice();
                    }
            }
            if ((dirtyFlags & 0x8bL) != 0) {

                    if (orderInfo != null) {
                        // read orderInfo.getName()
                        name = orderInfo.getName();
                    }
            }
            if ((dirtyFlags & 0xa3L) != 0) {

                    if (orderInfo != null) {
                        // read orderInfo.getRoleName()
                        roleName = orderInfo.getRoleName();
                    }
            }
            if ((dirtyFlags & 0xc3L) != 0) {

                    if (orderInfo != null) {
                        // read orderInfo.isEnabled()
                        enabled = orderInfo.isEnabled();
                    }
            }
            if ((dirtyFlags & 0x93L) != 0) {

                    if (orderInfo != null) {
                        // read orderInfo.getRepayInfo()
                        repayInfo = orderInfo.getRepayInfo();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x87L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, price);
        }
        if ((dirtyFlags & 0x8bL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            BindingAdapters.setItems(this.repayLayout, repayInfo, R.layout.basic_staging_layout, (View.OnClickListener) null);
        }
        if ((dirtyFlags & 0xa3L) != 0) {

            // On the first pass this text is written before the watcher is attached below, so the
            // initial text does not go back through roleNameListener.
            TextViewBindingAdapter.setText(this.roleNameEdit, roleName);
        }
        // The watcher and the click listener hang only on 0x80. They are attached once after
        // construction, and again only after invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.roleNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, roleNameListener);
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            // enabled stays false when there is no order model, so the button is disabled until a
            // model reports true.
            this.submitButton.setEnabled(enabled);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel
        OrderConfirmPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, the click is dropped silently.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onConfirmClick(view);
        }
    }
    /**
     * Builds a binding only over a view whose tag is this layout's expected tag. Any other tag,
     * including none, throws a RuntimeException that names the tag found.
     */
    @NonNull
    public static MallOrderConfirmBinding bind(@NonNull View inflated,  @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/mall_order_confirm_act_0".equals(inflated.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + inflated.getTag());
        }
        return new MallOrderConfirmBinding(bindingComponent, inflated);
    }
}
