/*
 * Fills the goods detail screen from the item a presenter returns: title, price and discount,
 * stock, payment text, an image, HTML detail shown in both a web view and a text view, and a buy
 * button whose label and enabled state follow the item. setViewModel swaps the presenter, and the
 * item it returns is observed in slot 0. onChangeItem turns each field notification into one dirty
 * bit, and executeBindings refreshes only the views whose mask contains that bit. Clicks on the
 * buy button come back through onClick, which forwards them to the presenter when one is set.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.views.appbar.ToolBar;
import com.eldatro.loan.R;
import com.eldatro.loan.utils.StringUtil;

import im.delight.android.webview.AdvancedWebView;

public class MallGoodsDetailActBinding extends ViewDataBinding implements ClickHandler.ClickCallback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ImageView productImage;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView stockText;
    @NonNull
    private final TextView salesText;
    @NonNull
    private final AdvancedWebView detailWebView;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final TextView discountText;
    @NonNull
    private final Button buyButton;
    @NonNull
    public final ToolBar toolbar;
    /**
     * Bit layout: 1 means the whole item changed, 2 means the presenter was set, 4 through 256 are
     * one per item field as listed in onChangeItem, and 512 comes from invalidateAll; every mask
     * in executeBindings includes 512.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private GoodsDetailPresenter viewModel;
    /**
     * Built once in the constructor with source id 1; it is attached to the buy button only on a
     * pass that carries the invalidateAll bit 512.
     */
    @Nullable
    private final View.OnClickListener buyClickListener;

    public MallGoodsDetailActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, which is used for the presenter's item.
        super(bindingComponent, root, 1);
        // The array has ten slots: the toolbar at index 0 and the nine content views at 1 to 9.
        // All are located by binding tag, since there is no id table.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.stockText = (TextView) bindings[4];
        this.stockText.setTag(null);
        this.salesText = (TextView) bindings[5];
        this.salesText.setTag(null);
        this.detailWebView = (AdvancedWebView) bindings[6];
        this.detailWebView.setTag(null);
        this.descriptionView = (TextView) bindings[7];
        this.descriptionView.setTag(null);
        this.discountText = (TextView) bindings[8];
        this.discountText.setTag(null);
        this.buyButton = (Button) bindings[9];
        this.buyButton.setTag(null);
        this.toolbar = (ToolBar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        buyClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (MallGoodsDetailActBinding.this) {
            // Bit 512 is tested by every mask in executeBindings, so the next pass rebinds every
            // view.
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (93 == variableId) {
            setViewModel((GoodsDetailPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GoodsDetailPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        switch (localFieldId) {
            case 0:
                handled = onChangeItem((GoodsDetailViewModel) object, fieldId);
                break;
        }
        return handled;
    }

    private boolean onChangeItem(GoodsDetailViewModel Item, int fieldId) {
        boolean handled = true;
        // Field id 0 means the whole object changed and sets bit 1, which, like bit 2, is in every
        // mask, so all views refresh. Any unlisted field id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (fieldId == 37) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
        } else if (fieldId == 52) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
        } else if (fieldId == 62) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
        } else if (fieldId == 38) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
        } else if (fieldId == 59) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
        } else if (fieldId == 28) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
        } else if (fieldId == 32) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GoodsDetailPresenter viewModel = this.viewModel;
        Spanned detailSpanned = null;
        String goodsViewModelTitle = null;
        String goodsViewModelPrice = null;
        boolean buyButtonEnable = false;
        GoodsDetailViewModel item = null;
        String formattedPrice = null;
        String goodsViewModelInventory = null;
        String buyButtonText = null;
        String goodsViewModelDetail = null;
        String formattedDiscount = null;
        String goodsViewModelPath;
        String goodsViewModelPayment;
        // 0x3ff covers all ten bits, so any pending change refreshes the item reference and its
        // observer registration before the per-field blocks run.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if (viewModel != null) {
                item = viewModel.getViewModel();
            }
            // Moves the slot 0 observer onto the current item, so a swapped presenter stops
            // delivering changes from its old item.
            updateRegistration(0, item);
            // Worked example: a notification for field 52 sets only bit 8. 8 & 0x20b is non-zero,
            // but 8 shares no bit with 0x213, 0x303, 0x223, 0x283, 0x207 or 0x243, so only the
            // title is reread and set.
            if ((dirtyFlags & 0x20bL) != 0 && item != null) {
                goodsViewModelTitle = item.getName();
            }
            if ((dirtyFlags & 0x213L) != 0) {
                if (item != null) {
                    goodsViewModelPrice = item.getPrice();
                }
                // Both strings come from the same raw price, so a price change redraws the price
                // and discount views together; with no item, StringUtil receives null.
                formattedPrice = StringUtil.formatPrice(goodsViewModelPrice);
                formattedDiscount = StringUtil.formatDiscount(goodsViewModelPrice);
            }
            if ((dirtyFlags & 0x303L) != 0) {
                if (item != null) {
                    // With no item this stays false, so the button is disabled and shows the
                    // goods_sell_out string instead of keeping earlier text.
                    buyButtonEnable = item.isSubmitEnabled();
                }
                if ((dirtyFlags & 0x303L) != 0) {
                    if (buyButtonEnable) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                buyButtonText = buyButtonEnable ? this.buyButton.getResources().getString(R.string.step_purchase_now)
                        : this.buyButton.getResources().getString(R.string.goods_sell_out);
            }
            if ((dirtyFlags & 0x223L) != 0 && item != null) {
                goodsViewModelInventory = item.getInventoryText();
            }
            if ((dirtyFlags & 0x283L) != 0) {
                if (item != null) {
                    goodsViewModelDetail = item.getDetail();
                } else {
                    goodsViewModelDetail = null;
                }
                // Html.fromHtml is skipped for a null detail, so the description view is cleared
                // instead.
                detailSpanned = goodsViewModelDetail == null ? null : Html.fromHtml(goodsViewModelDetail);
            }
            goodsViewModelPath = (dirtyFlags & 0x207L) != 0 && item != null ? item.getPath() : null;
            if ((dirtyFlags & 0x243L) != 0 && item != null) {
                goodsViewModelPayment = item.getPaymentText();
            } else {
                goodsViewModelPayment = null;
            }
        } else {
            // Reached only when no bit is set; every setter below is then skipped, so these nulls
            // never reach a view.
            goodsViewModelPath = null;
            detailSpanned = null;
            formattedPrice = null;
            buyButtonEnable = false;
            goodsViewModelTitle = null;
            goodsViewModelDetail = null;
            buyButtonText = null;
            goodsViewModelInventory = null;
            formattedDiscount = null;
            goodsViewModelPayment = null;
        }
        if ((dirtyFlags & 0x207L) != 0) {
            // Rebinds when the path field (bit 4), the item, the presenter or invalidateAll
            // changes; default_picture is passed as the placeholder argument.
            BindingAdapters.loadImage(this.productImage, goodsViewModelPath, getDrawableFromResource(this.productImage, R.drawable.default_picture), (Drawable) null, false, false);
        }
        // Bit 512 alone: the image ratio and the click listener do not depend on the item, so they
        // are applied only on a full rebind such as the one the constructor triggers.
        if ((dirtyFlags & 0x200L) != 0) {
            BindingAdapters.setImageRatio(this.productImage, 0.0f, 0.4f);
            this.buyButton.setOnClickListener(this.buyClickListener);
        }
        if ((dirtyFlags & 0x20bL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, goodsViewModelTitle);
        }
        if ((dirtyFlags & 0x213L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, formattedPrice);
            TextViewBindingAdapter.setText(this.discountText, formattedDiscount);
        }
        if ((dirtyFlags & 0x223L) != 0) {
            TextViewBindingAdapter.setText(this.stockText, goodsViewModelInventory);
        }
        if ((dirtyFlags & 0x243L) != 0) {
            TextViewBindingAdapter.setText(this.salesText, goodsViewModelPayment);
        }
        if ((dirtyFlags & 0x283L) != 0) {
            // The same raw detail feeds both views: the web view gets the HTML string and the text
            // view gets the Spanned parsed above.
            BindingAdapters.loadHtml(this.detailWebView, goodsViewModelDetail);
            TextViewBindingAdapter.setText(this.descriptionView, detailSpanned);
        }
        if ((dirtyFlags & 0x303L) != 0) {
            this.buyButton.setEnabled(buyButtonEnable);
            TextViewBindingAdapter.setText(this.buyButton, buyButtonText);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        GoodsDetailPresenter viewModel = this.viewModel;
        boolean viewModelId0NullCallbackHasHandlers0 = viewModel != null;
        if (viewModelId0NullCallbackHasHandlers0) {
            viewModel.onBuyClick(callbackArg_0);
        }
    }

    @NonNull
    public static MallGoodsDetailActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/mall_goods_detail_act_0".equals(view.getTag())) {
            return new MallGoodsDetailActBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
