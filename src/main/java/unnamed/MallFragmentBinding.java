/*
 * Binds the mall fragment's layout. The constructor takes the toolbar, refresh layout, tab strip
 * and pager out of the inflated tree, and executeBindings hands the refresh layout and the current
 * presenter to ListHelper.setupRefresh. Callers set the presenter with setViewModel or
 * setVariable, which mark a dirty bit and schedule a rebind. executeBindings then reads and clears
 * the dirty bits under the same lock that sets them.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

import com.rd.views.appbar.ToolBar;
import com.eldatro.loan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MallFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * These views are found by id rather than by binding tag: tabs go to slot 2 and pager to slot
     * 3 of the array mapBindings fills, while slots 0 and 1 are the tagged toolbar and refresh
     * layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ToolBar toolbar;
    /**
     * Bit 1 means the presenter was set and bit 2 means everything is stale; starting at -1 keeps
     * hasPendingBindings true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final PtrClassicFrameLayout refreshLayout;
    @Nullable
    private RefreshLoadPresenter viewModel;

    static {
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }

    public MallFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has four slots, one per view read below; the setTag(null) calls that follow
        // clear the tags mapBindings used to find the two tagged views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.refreshLayout = (PtrClassicFrameLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.pager = (ViewPager) bindings[3];
        this.tabs = (TabLayout) bindings[2];
        this.toolbar = (ToolBar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (MallFragmentBinding.this) {
            // The flags are assigned, not or-ed, because bit 2 alone is enough: executeBindings
            // tests the mask 3, which includes it.
            this.mDirtyFlags = 2;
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
        if (47 == variableId) {
            setViewModel((RefreshLoadPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RefreshLoadPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public RefreshLoadPresenter getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RefreshLoadPresenter viewModel = this.viewModel;
        if ((dirtyFlags & 3) != 0) {
            // This runs on a presenter swap (bit 1) or a full rebind (bit 2) and passes the
            // presenter even when it is still null.
            ListHelper.setupRefresh(this.refreshLayout, viewModel);
        }
    }

    @NonNull
    public static MallFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/mall_frag_0".equals(view.getTag())) {
            return new MallFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
