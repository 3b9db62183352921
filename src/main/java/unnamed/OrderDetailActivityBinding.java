package unnamed;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatro.loan.R;

import java.util.List;

/**
 * Binds the order detail screen: it shows the order's text fields, chooses which action buttons
 * and sections are visible from the detail model, and sends the two button clicks to the
 * presenter.
 */
public class OrderDetailActivityBinding extends android.databinding.ViewDataBinding implements
        ClickHandler.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = null;

    @NonNull
    public final com.rd.views.appbar.ToolBar toolBar;
    // views
    @NonNull
    private final Button cancelButton;
    @NonNull
    private final LinearLayout repayLayout;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final LinearLayout waitingLayout;
    @NonNull
    private final Button payButton;
    @NonNull
    private final com.rd.views.LeftRightLayout noLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final com.rd.views.LeftRightLayout roleLayout;
    @NonNull
    private final LinearLayout stagingLayout;
    // variables
    @Nullable
    private OrderDetailPresenter viewModel;
    // dirty flags
    private long dirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener payClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;

    public OrderDetailActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The view indices read below (0 to 10) must stay within the count of 11 passed here.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewIds);
        this.cancelButton = (Button) bindings[9];
        this.cancelButton.setTag(null);
        this.repayLayout = (LinearLayout) bindings[6];
        this.repayLayout.setTag(null);
        this.priceText = (TextView) bindings[1];
        this.priceText.setTag(null);
        this.waitingLayout = (LinearLayout) bindings[7];
        this.waitingLayout.setTag(null);
        this.payButton = (Button) bindings[10];
        this.payButton.setTag(null);
        this.noLayout = (com.rd.views.LeftRightLayout) bindings[5];
        this.noLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.iconImage = (ImageView) bindings[3];
        this.iconImage.setTag(null);
        this.roleLayout = (com.rd.views.LeftRightLayout) bindings[4];
        this.roleLayout.setTag(null);
        this.stagingLayout = (LinearLayout) bindings[8];
        this.stagingLayout.setTag(null);
        this.toolBar = (com.rd.views.appbar.ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        payClickListener = new ClickHandler(this, 2);
        cancelClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    // Marks every binding as dirty and requests a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 is part of every mask in executeBindings(), so this one bit refreshes every view and
            // attaches the listeners.
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    // Whether there are bindings that still have to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // Sets a layout variable by its binding id.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (93 == variableId) {
            setViewModel((OrderDetailPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderDetailPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bits 0x3 are part of every read mask, so a new presenter re-reads every field of the
            // detail model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    // Called when a field of an observed object changes.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((OrderDetailModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(OrderDetailModel Item, int fieldId) {
        // Bits: 0x1 is field 0 (the whole model) and 0x2 is setViewModel. Then field 62 maps to
        // 0x4 (price), 52 to 0x8 (name), 78 to 0x10 (status icon), 72 to 0x20 (role name), 54 to
        // 0x40 (no), 13 to 0x80, 96 to 0x100 (waiting), 34 to 0x200, 70 to 0x400 (repay info), 11
        // to 0x800 (cancel text) and 12 to 0x1000 (pay text). Unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 52) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 78) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 72) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 54) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 96) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 70) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    // Applies the pending changes to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass are kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelDetailModelCancelText = null;
        boolean viewModelDetailModelCancel = false;
        java.lang.String viewModelDetailModelPrice = null;
        Drawable viewModelDetailModelStatusIcon = null;
        java.lang.String viewModelDetailModelPayText = null;
        java.lang.String viewModelDetailModelName = null;
        java.lang.String viewModelDetailModelNo = null;
        List<RepayItem> viewModelDetailModelRepayInfo = null;
        java.lang.String viewModelDetailModelRoleName = null;
        OrderDetailModel viewModelDetailModel = null;
        OrderDetailPresenter viewModel = this.viewModel;
        boolean shown = false;
        boolean viewModelDetailModelCancelTextJavaLangObjectNull = false;
        int viewModelDetailModelCancelVisible = 0;
        int viewModelDetailModelWaitingPayVisible = 0;
        int viewModelDetailModelPayCardVisible = 0;
        boolean viewModelDetailModelFailed = false;
        boolean viewModelDetailModelWaitingPay = false;
        int viewModelDetailModelRepayVisible = 0;

        // 0x3fff covers every bit that can be set from outside. Bits from 0x4000 up are set only
        // on the local copy to record branch results, and they are gone when the method returns.
        if ((dirtyFlags & 0x3fffL) != 0) {


            if (viewModel != null) {
                // read viewModel.detailModel
                viewModelDetailModel = viewModel.getDetailModel();
            }
            updateRegistration(0, viewModelDetailModel);


            if ((dirtyFlags & 0x2803L) != 0) {


                if (viewModelDetailModel != null) {
                    // read viewModel.detailModel.cancelText
                    viewModelDetailModelCancelText = viewModelDetailModel.getFirstButtonText();
                }


                // isEmpty treats null and "" alike, and either one hides the cancel button with
                // GONE.
                viewModelDetailModelCancelTextJavaLangObjectNull = !TextUtils.isEmpty(viewModelDetailModelCancelText);
                if ((dirtyFlags & 0x2803L) != 0) {
                    if (viewModelDetailModelCancelTextJavaLangObjectNull) {
                        // Neither 0x800000 nor 0x400000 is tested anywhere below.
                        dirtyFlags |= 0x800000;
                    } else {
                        dirtyFlags |= 0x400000;
                    }
                }


                // the cancel button is shown only when there is a cancel text
                viewModelDetailModelCancelVisible = ((viewModelDetailModelCancelTextJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x2013L) != 0) {


                if (viewModelDetailModel != null) {
                    // read viewModel.detailModel.statusIcon
                    viewModelDetailModelStatusIcon = viewModelDetailModel.getStatusIcon();
                }
            }
            if ((dirtyFlags & 0x2023L) != 0) {


                if (viewModelDetailModel != null) {
                    // read viewModel.detailModel.roleName
                    viewModelDetailModelRoleName = viewModelDetailModel.getRoleName();
                }
            }
            if ((dirtyFlags & 0x200bL) != 0) {


                if (viewModelDetailModel != null) {
                    // read viewModel.detailModel.name
                    viewModelDetailModelName = viewModelDetailModel.getName();
                }
            }
            if ((dirtyFlags & 0x3003L) != 0) {


                if (viewModelDetailModel != null) {
                    // read viewModel.detailModel.payText
                    viewModelDetailModelPayText = viewModelDetailModel.getSecondButtonText();
                }


                shown = !TextUtils.isEmpty(viewModelDetailModelPayText);
                if ((dirtyFlags & 0x3003L) != 0) {
                    if (shown) {
                        // Neither 0x80000 nor 0x40000 is tested below. A null or empty pay text
                        // hides the pay button.
                        dirtyFlags |= 0x80000;
                    } else {
                        dirtyFlags |= 0x40000;
                    }
                }


                // the pay button is shown only when there is a pay text
                viewModelDetailModelPayCardVisible = ((shown) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x2007L) != 0) {


                if (viewModelDetailModel != null) {
                    // read viewModel.detailModel.price
                    viewModelDetailModelPrice = viewModelDetailModel.getPrice();
                }
            }
            // Fields 13, 96 and 34 (bits 0x80, 0x100, 0x200) share the mask 0x2383, so a change to
            // any one of them recomputes the repay layout's visibility.
            if ((dirtyFlags & 0x2383L) != 0) {


                if (viewModelDetailModel != null) {
                    // read viewModel.detailModel.cancel
                    viewModelDetailModelCancel = viewModelDetailModel.isCancel();
                }
                if ((dirtyFlags & 0x2383L) != 0) {
                    if (viewModelDetailModelCancel) {
                        dirtyFlags |= 0x2000000;
                    } else {
                        // 0x1000000 means "not cancelled" and gates the second isWaiting() read
                        // below. 0x2000000 is never tested.
                        dirtyFlags |= 0x1000000;
                    }
                }
            }
            if ((dirtyFlags & 0x2043L) != 0) {


                if (viewModelDetailModel != null) {
                    // read viewModel.detailModel.no
                    viewModelDetailModelNo = viewModelDetailModel.getNo();
                }
            }
            if ((dirtyFlags & 0x2403L) != 0) {


                if (viewModelDetailModel != null) {
                    // read viewModel.detailModel.repayInfo
                    viewModelDetailModelRepayInfo = viewModelDetailModel.getRepayInfo();
                }
            }
            if ((dirtyFlags & 0x2103L) != 0) {


                if (viewModelDetailModel != null) {
                    // read viewModel.detailModel.waiting
                    viewModelDetailModelWaitingPay = viewModelDetailModel.isWaiting();
                }
                if ((dirtyFlags & 0x2103L) != 0) {
                    if (viewModelDetailModelWaitingPay) {
                        dirtyFlags |= 0x8000;
                    } else {
                        dirtyFlags |= 0x4000;
                    }
                }


                // the waiting layout is shown only while waiting
                viewModelDetailModelWaitingPayVisible = ((viewModelDetailModelWaitingPay) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // the waiting state is read again only when the order is not cancelled
        if ((dirtyFlags & 0x1000000L) != 0) {


            // This read is needed when only bit 0x80 or 0x200 is dirty. In that case 0x2103 was
            // clear and the waiting read above was skipped, so without this read waiting would
            // stay false.
            if (viewModelDetailModel != null) {
                // read viewModel.detailModel.waiting
                viewModelDetailModelWaitingPay = viewModelDetailModel.isWaiting();
            }
            if ((dirtyFlags & 0x2103L) != 0) {
                if (viewModelDetailModelWaitingPay) {
                    dirtyFlags |= 0x8000;
                } else {
                    dirtyFlags |= 0x4000;
                }
            }
        }
        if ((dirtyFlags & 0x2383L) != 0) {


            // cancelled or waiting
            if (viewModelDetailModelCancel) {
                // Forcing waiting to true for a cancelled order makes the repay test below false.
                // The waiting layout's visibility was taken earlier, so it still follows
                // isWaiting() alone.
                viewModelDetailModelWaitingPay = true;
            }
            if ((dirtyFlags & 0x2383L) != 0) {
                if (viewModelDetailModelWaitingPay) {
                    dirtyFlags |= 0x200000;
                } else {
                    // 0x100000 means neither cancelled nor waiting. Only then is isFailed() read;
                    // otherwise failed stays false.
                    dirtyFlags |= 0x100000;
                }
            }
        } else {
            // Outside the 0x2383 mask this value is never used, because the repay block below has
            // the same gate.
            viewModelDetailModelWaitingPay = false;
        }
        if ((dirtyFlags & 0x100000L) != 0) {


            if (viewModelDetailModel != null) {
                // read viewModel.detailModel.failed
                viewModelDetailModelFailed = viewModelDetailModel.isFailed();
            }
        }
        if ((dirtyFlags & 0x2383L) != 0) {


            // the repay layout is shown only when the order is neither cancelled, waiting nor failed
            shown = !viewModelDetailModelWaitingPay && !viewModelDetailModelFailed;
            if ((dirtyFlags & 0x2383L) != 0) {
                if (shown) {
                    dirtyFlags |= 0x20000;
                } else {
                    dirtyFlags |= 0x10000;
                }
            }


            viewModelDetailModelRepayVisible = ((shown) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x2007L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, viewModelDetailModelPrice);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // Listeners are attached only on a full rebind (0x2000).
            this.payButton.setOnClickListener(payClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0x3003L) != 0) {

            TextViewBindingAdapter.setText(this.payButton, viewModelDetailModelPayText);
            this.payButton.setVisibility(viewModelDetailModelPayCardVisible);
        }
        if ((dirtyFlags & 0x200bL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelDetailModelName);
        }
        if ((dirtyFlags & 0x2013L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewModelDetailModelStatusIcon);
        }
        if ((dirtyFlags & 0x2023L) != 0) {

            this.roleLayout.setRightTxt(viewModelDetailModelRoleName);
        }
        if ((dirtyFlags & 0x2043L) != 0) {

            this.noLayout.setRightTxt(viewModelDetailModelNo);
        }
        if ((dirtyFlags & 0x2383L) != 0) {

            this.repayLayout.setVisibility(viewModelDetailModelRepayVisible);
        }
        if ((dirtyFlags & 0x2403L) != 0) {

            // The same repay list fills both containers, each with its own item layout. The
            // stagingLayout has no visibility rule of its own here.
            BindingAdapters.setItems(this.repayLayout, viewModelDetailModelRepayInfo, R.layout.basic_repay_layout, (View.OnClickListener) null);
            BindingAdapters.setItems(this.stagingLayout, viewModelDetailModelRepayInfo, R.layout.basic_staging_layout, (View.OnClickListener) null);
        }
        if ((dirtyFlags & 0x2103L) != 0) {

            this.waitingLayout.setVisibility(viewModelDetailModelWaitingPayVisible);
        }
        if ((dirtyFlags & 0x2803L) != 0) {

            TextViewBindingAdapter.setText(this.cancelButton, viewModelDetailModelCancelText);
            this.cancelButton.setVisibility(viewModelDetailModelCancelVisible);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        // localize variables for thread safety
        // viewModel
        OrderDetailPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);


        switch (sourceId) {
            case 1: {

                if (viewModelJavaLangObjectNull) {


                    viewModel.onFirstButtonClick(callbackArg);
                }
                break;
            }
            case 2: {

                if (viewModelJavaLangObjectNull) {


                    viewModel.onSecondButtonClick(callbackArg);
                }
                break;
            }
        }


    }

    @NonNull
    public static OrderDetailActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {


        // A null tag or any other tag fails this check, so only a root tagged for order_detail_act
        // can be bound.
        if (!"layout/order_detail_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailActivityBinding(bindingComponent, view);
    }
}
