package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.eldatro.loan.R;

/**
 * Binds a screen made of a toolbar and an included scratch layout. The presenter is handed to the
 * included binding as its item.
 */
public class ScrapingCardActivityBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(3);

    @Nullable
    private static final SparseIntArray viewIds = null;

    static {
        // The include entry uses slot 2. The constructor reads the scratch binding from
        // bindings[2] within a count of 3, so these must stay in step.
        includes.setIncludes(1
                , new String[]{"basic_scratch_layout"}
                , new int[]{2}
                , new int[]{R.layout.basic_scratch_layout});
    }

    @NonNull
    public final com.rd.views.appbar.ToolBar toolBar;
    // views
    @Nullable
    private final BasicScratchLayoutBinding scratchLayout;
    @NonNull
    private final LinearLayout contentLayout;
    // variables
    @Nullable
    private ScratchPresenter viewModel;
    // dirty flags
    private long dirtyFlags = -1L;

    public ScrapingCardActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIds);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.scratchLayout = (BasicScratchLayoutBinding) bindings[2];
        setContainedBinding(this.scratchLayout);
        this.toolBar = (com.rd.views.appbar.ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding, including the included layout, as dirty and requests a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask in executeBindings(). invalidateAll() is also called on the included binding, so
            // both refresh.
            dirtyFlags = 0x2L;
        }
        scratchLayout.invalidateAll();
        requestRebind();
    }

    // Whether this binding or the included layout still has bindings to apply.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if either this binding's flags or the included binding reports it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (scratchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Sets a layout variable by its binding id.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (93 == variableId) {
            setViewModel((ScratchPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ScratchPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    // No observed fields in this layout.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: this layout has no observed fields, and only setViewModel and invalidateAll() set its
        // flags.
        return false;
    }

    // Applies the pending changes and then runs the included layout's bindings.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScratchPresenter viewModel = this.viewModel;

        // 0x1 comes from setViewModel and 0x2 from a full rebind. A null presenter is passed on as
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            scratchLayout.setItem(viewModel);
        }
        // This call runs on every pass and is not gated by the flags.
        executeBindingsOn(this.scratchLayout);
    }

    @NonNull
    public static ScrapingCardActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {


        if (!"layout/scraping_card_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScrapingCardActivityBinding(bindingComponent, view);
    }

}
