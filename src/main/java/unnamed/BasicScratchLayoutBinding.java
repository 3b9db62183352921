/*
 * Binds a ScratchPresenter to a frame that holds a ScratchView and two included layouts, one for
 * success and one for preparing. The same presenter is the view model of both included bindings,
 * and its erase listener is attached to the ScratchView. invalidateAll, hasPendingBindings and
 * executeBindings each forward to both child bindings, so the parent and its includes refresh as
 * one tree. The static block describes the includes before any constructor uses them.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.rd.views.ScratchView;
import com.eldatro.loan.R;

public class BasicScratchLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @Nullable
    private ScratchPresenter item;
    @NonNull
    private final FrameLayout container;
    @Nullable
    private final BasicScratchSucceedLayoutBinding succeedLayout;
    @Nullable
    private final BasicScratchPrepareLayoutBinding prepareLayout;
    @NonNull
    private final ScratchView scratchView;

    public BasicScratchLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 2 and 3 hold the child bindings created for the includes declared in the static
        // block. Slots 0 and 1 hold plain views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.succeedLayout = (BasicScratchSucceedLayoutBinding)bindings[2];
        // Registering each child makes it part of this binding's tree, so it rebinds with the
        // parent.
        setContainedBinding(this.succeedLayout);
        this.container = (FrameLayout)bindings[0];
        this.container.setTag(null);
        this.prepareLayout = (BasicScratchPrepareLayoutBinding)bindings[3];
        setContainedBinding(this.prepareLayout);
        this.scratchView = (ScratchView)bindings[1];
        this.scratchView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // The children are invalidated too, so the first pass also refreshes the included layouts.
        this.succeedLayout.invalidateAll();
        this.prepareLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending if this binding has dirty bits or either child still has work.
        return this.succeedLayout.hasPendingBindings() || this.prepareLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 93 is accepted. Other ids return false.
        if (93 == variableId) {
            this.setItem((ScratchPresenter)variable);
        } else {
            return false;
        }

        return true;
    }

    public void setItem(@Nullable ScratchPresenter item) {
        this.item = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        ScratchView.OnEraseListener listener = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ScratchPresenter itemValue = this.item;
        // The listener stays null when there is no item, so setScratchResult then receives null.
        if ((3L & dirtyFlags) != 0L && itemValue != null) {
            listener = itemValue.getListener();
        }



        if ((dirtyFlags & 3L) != 0L) {
            // The children get the new view model before executeBindingsOn runs them below. Their
            // pass therefore sees the current item.
            this.succeedLayout.setViewModel(itemValue);
            this.prepareLayout.setViewModel(itemValue);
            BindingAdapters.setScratchResult(this.scratchView, listener);
        }

        // Runs on every pass, whatever the parent's bits are. Each child decides from its own
        // dirty flags whether to write anything.
        executeBindingsOn(this.succeedLayout);
        executeBindingsOn(this.prepareLayout);
    }

    @NonNull
    public static BasicScratchLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tagView = view.getTag();
        // A wrong or missing root tag throws, and the exception shows the tag that was found.
        if (!"layout/basic_scratch_layout_0".equals(tagView)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagView);
        } else {
            return new BasicScratchLayoutBinding(bindingComponent, view);
        }
    }

    static {
        // Four slots in all. At root index 0 the two named layouts are included into slots 2 and
        // 3, with their layout ids in the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"basic_scratch_succeed_layout", "basic_scratch_prepare_layout"}, new int[]{2, 3}, new int[]{R.layout.basic_scratch_succeed_layout, R.layout.basic_scratch_prepare_layout});
        sViewsWithIds = null;
    }

}
