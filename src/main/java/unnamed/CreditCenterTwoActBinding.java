/*
 * Binds a pull-to-refresh frame, two grids of credit items and a submit button to a
 * CreditPresenterWithClicks. Only the view model itself is observed, in slot 0. onChangeViewModel
 * turns its property ids into dirty bits, and executeBindings takes and clears those bits under
 * the lock, calls just the getters they need and applies the results. One ClickHandler forwards
 * clicks on the submit button to the presenter's submit method.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;
import com.eldatro.loan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * Dirty bits are 0x1 the view model, 0x2, 0x4 and 0x8 presenter fields 35, 74 and 32, and 0x10 a
 * full rebind.
 */
public class CreditCenterTwoActBinding extends ViewDataBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final PtrClassicFrameLayout refreshLayout;
    
    @NonNull
    private final GridLayout firstGrid;
    
    @NonNull
    private final GridLayout secondGrid;
    
    @NonNull
    private final NoDoubleClickButton submitButton;
    
    @NonNull
    public final ToolBar toolbar;
    
    @Nullable
    private CreditPresenterWithClicks mViewModel;
    
    @Nullable
    private final View.OnClickListener mSubmitClick;
    
    private long mDirtyFlags = -1;
    
    public CreditCenterTwoActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the single observable slot, which holds the view model.
        super(bindingComponent, root, 1);
        // Collects the 5 bound views by binding index, with the toolbar at index 0 and the button
        // at index 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.refreshLayout = (PtrClassicFrameLayout)bindings[1];
        this.refreshLayout.setTag(null);
        this.firstGrid = (GridLayout)bindings[2];
        
        this.firstGrid.setTag(null);
        this.secondGrid = (GridLayout)bindings[3];
        
        this.secondGrid.setTag(null);
        this.submitButton = (NoDoubleClickButton)bindings[4];
        
        this.submitButton.setTag(null);
        this.toolbar = (ToolBar)bindings[0];
        
        this.toolbar.setTag(null);
        
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Id 1 is the only source id, so onClick does not switch on it.
        mSubmitClick = new ClickHandler(this, 1);
        invalidateAll();
        
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 belongs to every mask in executeBindings, so a full rebind refreshes every view
            // and attaches the click listener.
            mDirtyFlags = 16;
        }
        requestRebind();
        
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 93 is accepted; any other id returns false and leaves this binding unchanged.
        boolean variableSet = true; if (93 == variableId) {
            setViewModel((CreditPresenterWithClicks) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(@Nullable CreditPresenterWithClicks viewModel) {
        // Moves the slot 0 listener from the old view model to the new one, or removes it when the
        // new one is null.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask except the lone 0x10 check, so a new view model re-reads
            // all of its values.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CreditPresenterWithClicks) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CreditPresenterWithClicks viewModel, int fieldId) {
        // fieldId 0 means the whole view model changed, and the other ids each map to one bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        if (fieldId == 35) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        if (fieldId == 74) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means changes made during this pass are kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefreshLoadPresenter viewModelRefreshPresenter = null;
        boolean viewModelEnabled = false;
        List<CreditItemModel> viewModelOptionalItems = null;
        View.OnClickListener viewModelItemClickListener = null;
        List<CreditItemModel> viewModelRequiredItems = null;
        CreditPresenterWithClicks viewModel = mViewModel;
        
        // 0x1f covers all five bits; with a null view model every value keeps its null or false
        // default.
        if ((dirtyFlags & 0x1f) != 0) {
            if ((dirtyFlags & 0x11) != 0) {
                if (viewModel != null) {
                    viewModelRefreshPresenter = viewModel.getPresenter();
                }
            }
            if ((dirtyFlags & 0x19) != 0) {
                if (viewModel != null) {
                    viewModelEnabled = viewModel.getEnabled();
                }
            }
            if ((dirtyFlags & 0x15) != 0) {
                if (viewModel != null) {
                    viewModelOptionalItems = viewModel.getOptionalItems();
                }
            }
            if ((dirtyFlags & 0x13) != 0) {
                if (viewModel != null) {
                    viewModelRequiredItems = viewModel.getRequiredItems();
                }
            }
            // Mask 0x17 contains both list masks 0x13 and 0x15, so the shared item listener is
            // fetched whenever either grid is refilled.
            if ((dirtyFlags & 0x17) != 0) {
                if (viewModel != null) {
                    viewModelItemClickListener = viewModel.itemClickListener;
                }
            }
        }
        if ((dirtyFlags & 0x11) != 0) {
            ListHelper.setupRefresh(this.refreshLayout, viewModelRefreshPresenter);
        }
        if ((dirtyFlags & 0x13) != 0) {
            // For example, field 35 alone sets 0x2, which matches masks 0x13 and 0x17, so
            // firstGrid is refilled with the new required items and listener while secondGrid is
            // left alone.
            BindingAdapters.setItems(this.firstGrid, viewModelRequiredItems, R.layout.item_two_credit_center, viewModelItemClickListener);
        }
        if ((dirtyFlags & 0x15) != 0) {
            BindingAdapters.setItems(this.secondGrid, viewModelOptionalItems, R.layout.item_two_credit_center, viewModelItemClickListener);
        }
        if ((dirtyFlags & 0x19) != 0) {
            // Mask 0x19 means field 32 or a new view model updates the button from getEnabled.
            this.submitButton.setEnabled(viewModelEnabled);
        }
        // The handler is final, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10) != 0) {
            this.submitButton.setOnClickListener(mSubmitClick);
        }
    }
    @Override
    public final void onClick(int sourceId , View callbackArg0) {
        CreditPresenterWithClicks viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        
        viewModelJavaLangObjectNull = (viewModel != null);
        // A click with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.submit(callbackArg0);
        }
    }
    @NonNull
    public static CreditCenterTwoActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag
        if (!"layout/credit_center_two_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditCenterTwoActBinding(bindingComponent, view);
    }
}
