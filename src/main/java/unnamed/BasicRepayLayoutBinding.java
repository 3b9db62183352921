/*
 * Shows one repayment entry: a step label plus two left/right rows, one for description and amount
 * and one for the penalty. Setters only store the item, set dirty bits and ask for a rebind.
 * executeBindings later reads the item and colours the rows by isCurrentNote. It hides the penalty
 * row when there is no penalty text. The constructor maps the four views and calls invalidateAll,
 * so the first pass writes every view even if setItem is never called. bind checks the root's tag
 * before building a binding.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.basic.R;
import com.rd.views.LeftRightLayout;

public class BasicRepayLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first invalidateAll. Bit
     * 1 means the item changed and bit 2 means a full refresh. executeBindings tests the mask 3
     * for either one. The field is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private RepayItem item;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView stepText;
    @NonNull
    private final LeftRightLayout descRow;
    @NonNull
    private final LeftRightLayout penaltyRow;

    public BasicRepayLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a four-slot array from the root's view tree. The fields below read it by index, 0
        // to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        this.stepText = (TextView)bindings[1];
        this.stepText.setTag(null);
        this.descRow = (LeftRightLayout)bindings[2];
        this.descRow.setTag(null);
        this.penaltyRow = (LeftRightLayout)bindings[3];
        this.penaltyRow.setTag(null);
        setRootTag(root);
        // Sets bit 2 and requests a pass, so views get their defaults (grey colours, hidden
        // penalty row) while item is still null.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bit 1 is replaced. Bit 2 lies inside mask 3,
            // so nothing is lost.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 42 is accepted. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (42 == variableId) {
            this.setItem((RepayItem)variable);
        } else {
            return false;
        }

        return true;
    }

    public void setItem(@Nullable RepayItem item) {
        // Only the flag update is locked. The field itself is read once at the start of
        // executeBindings.
        this.item = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls share a single pass.
        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered. Changes made inside a RepayItem after setItem are
        // not shown until setItem (or invalidateAll) runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        int descLeftColor = 0;
        int descRightColor = 0;
        int penaltyRightColor = 0;
        int penaltyLeftColor = 0;
        String amount = null;
        String desc = null;
        String step = null;
        String penalty = null;
        String penaltyLabel = null;
        int penaltyRowVisibility = 0;
        long dirtyFlags;
        // Takes the bits and clears them under the lock. A setItem that arrives during the pass
        // then sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RepayItem itemValue = this.item;
        boolean currentNote = false;
        if ((3L & dirtyFlags) != 0L) {
            // With a null item, all strings stay null and currentNote stays false. That gives
            // all-grey colours, an empty penalty and a hidden penalty row.
            if (itemValue != null) {
                desc = itemValue.getDesc();
                currentNote = itemValue.isCurrentNote();
                penalty = itemValue.getPenalty();
                step = itemValue.getStep();
                amount = itemValue.getAmount();
            }

            if ((3L & dirtyFlags) != 0L) {
                if (currentNote) {
                    dirtyFlags |= 32L | 128L | 512L | 2048L;
                } else {
                    dirtyFlags |= 16L | 64L | 256L | 1024L;
                }
            }

            // For a current note, the left texts are dark and the right texts red. Otherwise all
            // four colours are grey. For example, currentNote=true gives desc left dark and desc
            // right red.
            int colorId = currentNote ? R.color.text_dark : R.color.text_grey;
            descLeftColor = getColorFromResource(this.descRow, colorId);
            colorId = currentNote ? R.color.text_red : R.color.text_grey;
            descRightColor = getColorFromResource(this.descRow, colorId);
            colorId = currentNote ? R.color.text_red : R.color.text_grey;
            penaltyRightColor = getColorFromResource(this.penaltyRow, colorId);
            colorId = currentNote ? R.color.text_dark : R.color.text_grey;
            penaltyLeftColor = getColorFromResource(this.penaltyRow, colorId);
            // TextUtils.isEmpty is true for both null and "". Either one counts as no penalty.
            boolean hasPenalty = !TextUtils.isEmpty(penalty);
            if ((3L & dirtyFlags) != 0L) {
                if (hasPenalty) {
                    dirtyFlags |= 8L | 8192L;
                } else {
                    dirtyFlags |= 4L | 4096L;
                }
            }

            // The label string is fetched only when there is a penalty. Otherwise an empty string
            // is used.
            penaltyLabel = hasPenalty ? this.penaltyRow.getResources().getString(com.eldatro.loan.R.string.order_detail_penalty) : "";
            // GONE rather than INVISIBLE, so the hidden row takes no space in the LinearLayout.
            penaltyRowVisibility = hasPenalty ? View.VISIBLE : View.GONE;
        }



        // Every view is written together whenever bit 1 or bit 2 was set. There is no per-field
        // update.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.stepText, step);
            this.descRow.setLeftTxt(desc);
            this.descRow.setLeftTxtColor(descLeftColor);
            this.descRow.setRightTxt(amount);
            this.descRow.setRightTxtColor(descRightColor);
            this.penaltyRow.setVisibility(penaltyRowVisibility);
            this.penaltyRow.setLeftTxt(penaltyLabel);
            this.penaltyRow.setLeftTxtColor(penaltyLeftColor);
            this.penaltyRow.setRightTxt(penalty);
            this.penaltyRow.setRightTxtColor(penaltyRightColor);
        }

    }

    @NonNull
    public static BasicRepayLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tagView = view.getTag();
        // The root must carry exactly the tag "layout/basic_repay_layout_0". Any other tag,
        // including null, throws with the tag that was found.
        if (!"layout/basic_repay_layout_0".equals(tagView)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagView);
        } else {
            return new BasicRepayLayoutBinding(bindingComponent, view);
        }
    }

}
