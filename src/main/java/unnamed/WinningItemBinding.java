/*
 * Fills one list row from an OrderSummary: its price, time and status strings go into three text
 * views, and statusText turns orange for status "10" and grey for anything else. setItem and
 * invalidateAll only set a dirty bit and ask for a rebind. executeBindings() then reads the item
 * and writes all four view properties together. A null item clears the three texts and leaves the
 * status grey.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatro.loan.R;

/**
 * Row binding for one OrderSummary. It watches no fields, so the row changes only through
 * setItem or invalidateAll.
 */
public class WinningItemBinding extends android.databinding.ViewDataBinding  {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView statusText;
    // variables
    @Nullable
    private OrderSummary item;
    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;


    public WinningItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Finds 4 views: index 0 is the row's LinearLayout, and 1 to 3 are the title, date and
        // status texts.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // setItem adds bit 0x1 and this method sets 0x2, and executeBindings() acts on either one
                // through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 42 is the only variable id accepted, for the row's OrderSummary; any other id returns
        // false.
        if (42 == variableId) {
            setItem((OrderSummary) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable OrderSummary Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.price
        String itemPrice = null;
        // item.status
        String itemStatusStr = null;
        // text color of statusText
        int statusTextColor = 0;
        // item.time
        String itemTime = null;
        // "10".equals(item.status)
        boolean itemStatusEqualsString100 = false;
        // item
        OrderSummary item = this.item;


        // Either bit causes the item to be read again, and the three getters run only when it is
        // non-null.
        if ((dirtyFlags & 0x3L) != 0) {



            if(item != null) {
                    // read item.status
                    itemStatusStr = item.getStatus();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.price
                    itemPrice = item.getPrice();
            }
                // read "10".equals(item.status)
                itemStatusEqualsString100 = "10".equals(itemStatusStr);
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemStatusEqualsString100) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

            // orange for status "10", grey otherwise
            statusTextColor = ((itemStatusEqualsString100) ? (getColorFromResource(statusText, R.color.text_orange)) : (getColorFromResource(statusText, com.rd.basic.R.color.text_grey)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // titleText shows the price and dateText the time, as read above.
            TextViewBindingAdapter.setText(this.titleText, itemPrice);
            TextViewBindingAdapter.setText(this.dateText, itemTime);
            TextViewBindingAdapter.setText(this.statusText, itemStatusStr);
            // The color is reapplied on every pass along with the text. For example, status "10"
            // gives orange, while "9", "" or null gives grey.
            this.statusText.setTextColor(statusTextColor);
        }
    }

    @NonNull
    public static WinningItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The row's root must carry the tag "layout/winning_item_0"; any other tag, null included,
        // throws with that tag in the message.
        if (!"layout/winning_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WinningItemBinding(bindingComponent, view);
    }
}
