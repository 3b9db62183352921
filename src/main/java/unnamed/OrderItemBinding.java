package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds one order list row from an OrderItemModel. There are no click listeners. The badge and the
 * label are hidden when their text is empty.
 */
public class OrderItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = null;

    // views
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView labelText;
    @NonNull
    private final TextView noText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView listStateText;
    // variables
    @Nullable
    private OrderItemModel viewModel;
    // dirty flags
    private long dirtyFlags = -1L;

    public OrderItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The view indices read below (0 to 7) must stay within the count of 8. The row's root is
        // at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewIds);
        this.badgeText = (TextView) bindings[7];
        this.badgeText.setTag(null);
        this.labelText = (TextView) bindings[6];
        this.labelText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noText = (TextView) bindings[1];
        this.noText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.listStateText = (TextView) bindings[3];
        this.listStateText.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[5];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding as dirty and requests a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask in executeBindings(), so this one bit refreshes every view.
            dirtyFlags = 0x100L;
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
        // This layout uses variable id 42, not the 93 used by the screen bindings. Any other id
        // returns false.
        if (42 == variableId) {
            setViewModel((OrderItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderItemModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // setViewModel and a whole-object change (field 0) share bit 0x1, which lies in every
            // read mask, so a new item re-reads every field.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    // Called when a field of an observed object changes.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((OrderItemModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(OrderItemModel Item, int fieldId) {
        // Bits: field 54 maps to 0x2 (no), 87 to 0x4 (time), 46 to 0x8 (list state), 52 to 0x10
        // (name), 62 to 0x20 (price), 11 to 0x40 (first button text) and 12 to 0x80 (second
        // button text). 0x100 is the full rebind. Unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 54) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 87) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 52) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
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
            // The flags are copied and cleared under the lock, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ItemNo = null;
        java.lang.String ItemListStateStr = null;
        java.lang.String ItemPrice = null;
        java.lang.String ItemName = null;
        java.lang.String ItemTimeStr = null;
        java.lang.String ItemSecondButtonText = null;
        java.lang.String ItemFirstButtonText = null;
        OrderItemModel Item = this.viewModel;
        boolean ItemSecondButtonTextNotEmpty = false;
        int BadgeVisibilityBadgeVisibleInt = 0;
        boolean ItemFirstButtonTextNotEmpty = false;
        int LabelTextVisibilityLabelVisibleInt = 0;

        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x103L) != 0) {


                // ItemNo holds getNo(). A null item leaves every text null.
                if (Item != null) {
                    // read Item.no
                    ItemNo = Item.getNo();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {


                if (Item != null) {
                    // read Item.time
                    ItemTimeStr = Item.getTime();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {


                if (Item != null) {
                    // read Item.price
                    ItemPrice = Item.getPrice();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {


                if (Item != null) {
                    // read Item.secondButtonText
                    ItemSecondButtonText = Item.getSecondButtonText();
                }


                // A null or empty loan amount hides the badge with GONE, but its text is still
                // set.
                ItemSecondButtonTextNotEmpty = !android.text.TextUtils.isEmpty(ItemSecondButtonText);
                if ((dirtyFlags & 0x181L) != 0) {
                    if (ItemSecondButtonTextNotEmpty) {
                        // Bits 0x200 to 0x1000 are set only on the local copy and are never
                        // tested.
                        dirtyFlags |= 0x400;
                    } else {
                        dirtyFlags |= 0x200;
                    }
                }


                // the badge is shown only when its text is not empty
                BadgeVisibilityBadgeVisibleInt = ((ItemSecondButtonTextNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x109L) != 0) {


                if (Item != null) {
                    // read Item.listStateStr
                    ItemListStateStr = Item.getListStateStr();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {


                if (Item != null) {
                    // read Item.name
                    ItemName = Item.getName();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {


                if (Item != null) {
                    // read Item.firstButtonText
                    ItemFirstButtonText = Item.getFirstButtonText();
                }


                // The label's text comes from getFirstButtonText(), and it is shown only when that
                // text is not empty.
                ItemFirstButtonTextNotEmpty = !android.text.TextUtils.isEmpty(ItemFirstButtonText);
                if ((dirtyFlags & 0x141L) != 0) {
                    if (ItemFirstButtonTextNotEmpty) {
                        dirtyFlags |= 0x1000;
                    } else {
                        dirtyFlags |= 0x800;
                    }
                }


                // the label is shown only when its text is not empty
                LabelTextVisibilityLabelVisibleInt = ((ItemFirstButtonTextNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, ItemFirstButtonText);
            this.labelText.setVisibility(LabelTextVisibilityLabelVisibleInt);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.badgeText, ItemSecondButtonText);
            this.badgeText.setVisibility(BadgeVisibilityBadgeVisibleInt);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            TextViewBindingAdapter.setText(this.noText, ItemNo);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, ItemTimeStr);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.listStateText, ItemListStateStr);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, ItemName);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, ItemPrice);
        }
    }

    @NonNull
    public static OrderItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {


        // A null tag or any other tag fails this check, so only a root tagged for order_item can
        // be bound.
        if (!"layout/order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderItemBinding(bindingComponent, view);
    }
}
