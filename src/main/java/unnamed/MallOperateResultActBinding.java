/*
 * Drives an operation result screen from a presenter and the item it returns. The item sets the
 * toolbar title, a message text with an icon on top, and a primary button that is shown only when
 * there is a hint. Two dividers, a close button and a button bar take their visibility from the
 * item's selected and visible flags. The button bar holds an included basic_scratch_layout; its
 * binding is nested here, given the presenter, and invalidated, checked and executed together with
 * this one. Each field notification from the item sets one dirty bit, and executeBindings rereads
 * only the fields whose masks contain the set bits.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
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

import com.rd.views.appbar.ToolBar;
import com.eldatro.loan.R;

public class MallOperateResultActBinding extends ViewDataBinding implements ClickHandler.ClickCallback {


    /**
     * There are eight binding slots; entry 6, the button bar, holds one include of
     * basic_scratch_layout whose binding lands at slot 7.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View topDivider;
    @NonNull
    private final TextView messageText;
    @NonNull
    private final View bottomDivider;
    @NonNull
    private final Button primaryButton;
    @NonNull
    private final ImageView closeButton;
    @NonNull
    private final LinearLayout buttonBar;
    @NonNull
    public final ToolBar toolbar;
    @Nullable
    private final BasicScratchLayoutBinding scratchLayout;
    /**
     * Bits: 1 means the whole item changed, 2 means the presenter was set, 4 to 128 are one per
     * item field as listed in onChangeItem, and 256 comes from invalidateAll. Bits from 0x200 up
     * are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private OperateResultPresenter viewModel;
    /**
     * Each listener carries a source id, 1 for the primary button and 2 for the close button, and
     * onClick switches on that id.
     */
    @Nullable
    private final View.OnClickListener primaryClickListener;
    @Nullable
    private final View.OnClickListener secondaryClickListener;

    static {
        sIncludes.setIncludes(6,
                new String[]{"basic_scratch_layout"},
                new int[]{7},
                new int[]{R.layout.basic_scratch_layout});
    }

    public MallOperateResultActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.topDivider = (View) bindings[1];
        this.topDivider.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.bottomDivider = (View) bindings[3];
        this.bottomDivider.setTag(null);
        this.primaryButton = (Button) bindings[4];
        this.primaryButton.setTag(null);
        this.closeButton = (ImageView) bindings[5];
        this.closeButton.setTag(null);
        this.buttonBar = (LinearLayout) bindings[6];
        this.buttonBar.setTag(null);
        this.scratchLayout = (BasicScratchLayoutBinding) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(scratchLayout);
        this.toolbar = (ToolBar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        primaryClickListener = new ClickHandler(this, 1);
        secondaryClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (MallOperateResultActBinding.this) {
            this.mDirtyFlags = 256;
        }
        // The included layout is invalidated too, so a full rebind here also refreshes the scratch
        // layout.
        scratchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings runs it at the
        // end of this binding's pass.
        if (scratchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (93 == variableId) {
            setViewModel((OperateResultPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OperateResultPresenter viewModel) {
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
                // Slot 0 is the item returned by getViewModel, registered in executeBindings.
                return onChangeItem((GoodsViewModel) object, fieldId);
        }
        return handled;
    }

    private boolean onChangeItem(GoodsViewModel Item, int fieldId) {
        boolean handled = true;
        // Field id 0 sets bit 1, which every mask in executeBindings includes, so a whole-object
        // change rereads all fields; any other unlisted field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (fieldId == 90) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
        } else if (fieldId == 95) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
        } else if (fieldId == 37) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
        } else if (fieldId == 63) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
        } else if (fieldId == 10) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
        } else if (fieldId == 17) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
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
        OperateResultPresenter viewModel = this.viewModel;
        String goodsViewModelHint = null;
        String goodsViewModelTitle = null;
        boolean viewModelItemSelected = false;
        GoodsViewModel item = null;
        int dividerVisibility = 0;
        int primaryButtonVisibility;
        String goodsViewModelSubtitle;
        Drawable goodsViewModelIcon;
        // getViewModel is called on every pass with any dirty bit, including one for a single
        // field change.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if (viewModel != null) {
                item = viewModel.getViewModel();
            }
            updateRegistration(0, item);
            // 0x143 is bits 256, 64, 2 and 1, so the hint is reread when bit 64's field changes or
            // on any item, presenter or full change. A null or empty hint, as TextUtils.isEmpty
            // judges it, hides the primary button; otherwise the button is shown with the hint as
            // its text.
            if ((dirtyFlags & 0x143L) != 0) {
                if (item != null) {
                    goodsViewModelHint = item.getHint();
                }
                boolean hasHint = !TextUtils.isEmpty(goodsViewModelHint);
                if ((dirtyFlags & 0x143L) != 0) {
                    if (hasHint) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                primaryButtonVisibility = hasHint ? View.VISIBLE : View.GONE;
            } else {
                goodsViewModelHint = null;
                primaryButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x107L) != 0 && item != null) {
                goodsViewModelTitle = item.getTitle();
            }
            // 0x18b adds bits 8 and 128 to the common ones. Bit 8 is the selected field, and
            // because bit 128 also reaches this block, the close button and button bar are
            // recomputed when that field changes.
            if ((dirtyFlags & 0x18bL) != 0) {
                if (item != null) {
                    viewModelItemSelected = item.isSelected();
                }
                if ((dirtyFlags & 0x18bL) != 0) {
                    if (viewModelItemSelected) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x100000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x80000L;
                    }
                }
                // The dividers use the narrower 0x10b, which lacks bit 128. They show only while
                // the item is not selected, and a change carrying only bit 128 leaves them
                // untouched.
                if ((dirtyFlags & 0x10bL) != 0) {
                    boolean viewModelItemSelected_inverse = !viewModelItemSelected;
                    if ((dirtyFlags & 0x10bL) != 0) {
                        if (viewModelItemSelected_inverse) {
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x20000L;
                        }
                    }
                    dividerVisibility = viewModelItemSelected_inverse ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x113L) != 0 && item != null) {
                goodsViewModelIcon = item.getIcon();
            } else {
                goodsViewModelIcon = null;
            }
            if ((dirtyFlags & 0x123L) != 0 && item != null) {
                goodsViewModelSubtitle = item.getSubtitle();
            } else {
                goodsViewModelSubtitle = null;
            }
        } else {
            goodsViewModelHint = null;
            goodsViewModelSubtitle = null;
            goodsViewModelTitle = null;
            primaryButtonVisibility = 0;
            viewModelItemSelected = false;
            dividerVisibility = 0;
            goodsViewModelIcon = null;
        }
        boolean goodsViewModelVisible;
        boolean goodsViewModelHidden;
        // Bits 0x400 and 0x100000 are set above only when the item is selected, so isVisible is
        // read only for a selected item; otherwise visible and hidden both stay false.
        if ((dirtyFlags & 0x100400L) != 0) {
            if (item != null) {
                goodsViewModelVisible = item.isVisible();
            } else {
                goodsViewModelVisible = false;
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                goodsViewModelHidden = !goodsViewModelVisible;
            } else {
                goodsViewModelHidden = false;
            }
        } else {
            goodsViewModelVisible = false;
            goodsViewModelHidden = false;
        }
        int buttonBarVisibility;
        int closeButtonVisibility;
        if ((dirtyFlags & 0x18bL) != 0) {
            // Worked example: selected and visible gives the close button VISIBLE and the button
            // bar GONE; selected and not visible gives the reverse; not selected gives both GONE,
            // whatever isVisible returns.
            if (!viewModelItemSelected) {
                goodsViewModelVisible = false;
            }
            if (!viewModelItemSelected) {
                goodsViewModelHidden = false;
            }
            if ((dirtyFlags & 0x18bL) != 0) {
                if (goodsViewModelVisible) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x18bL) != 0) {
                if (goodsViewModelHidden) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            buttonBarVisibility = goodsViewModelHidden ? View.VISIBLE : View.GONE;
            closeButtonVisibility = goodsViewModelVisible ? View.VISIBLE : View.GONE;
        } else {
            // Both values are 0 here, but they are applied only under 0x18b, the same mask that
            // guards this else, so they never reach a view.
            closeButtonVisibility = 0;
            buttonBarVisibility = 0;
        }
        if ((dirtyFlags & 0x10bL) != 0) {
            this.topDivider.setVisibility(dividerVisibility);
            this.bottomDivider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x113L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.messageText, goodsViewModelIcon);
        }
        // The icon and the subtitle go to the same text view under separate masks, bits 16 and 32,
        // so either can be refreshed without the other.
        if ((dirtyFlags & 0x123L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, goodsViewModelSubtitle);
        }
        // Listeners are attached only on a full rebind (bit 256), because they do not depend on
        // the item.
        if ((dirtyFlags & 0x100L) != 0) {
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.closeButton.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x143L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, goodsViewModelHint);
            this.primaryButton.setVisibility(primaryButtonVisibility);
        }
        if ((dirtyFlags & 0x18bL) != 0) {
            this.closeButton.setVisibility(closeButtonVisibility);
            this.buttonBar.setVisibility(buttonBarVisibility);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // The included binding receives the presenter itself, not the item, and only when the
            // presenter is set or on a full rebind.
            this.scratchLayout.setItem(viewModel);
        }
        if ((dirtyFlags & 0x107L) != 0) {
            BindingAdapters.setToolbarTitle(this.toolbar, goodsViewModelTitle);
        }
        // Runs the included binding's pending work after the setItem call above, so it binds with
        // the presenter just passed in.
        executeBindingsOn(this.scratchLayout);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The ids match those given to the listeners in the constructor: 1 comes from the primary
        // button and calls onViewOrder, and 2 comes from the close button and calls onShare. With
        // no presenter set, either click does nothing.
        switch (sourceId) {
            case 1: {
                OperateResultPresenter viewModel = this.viewModel;
                boolean viewModelId0NullCallbackHasHandlers0 = viewModel != null;
                if (viewModelId0NullCallbackHasHandlers0) {
                    viewModel.onViewOrder(callbackArg_0);
                }
                break;
            }
            case 2: {
                OperateResultPresenter viewModel = this.viewModel;
                boolean viewModelId0NullCallbackHasHandlers0 = viewModel != null;
                if (viewModelId0NullCallbackHasHandlers0) {
                    viewModel.onShare(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static MallOperateResultActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/mall_operate_result_act_0".equals(view.getTag())) {
            return new MallOperateResultActBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
