/*
 * Binds a layout with a pull-to-refresh frame, two collapsible grids of credit items with toggle
 * labels, and a submit button to a CreditPresenterWithToggles. The framework reports changes
 * through onFieldChange for three observables: the view model (slot 1) and its firstExpanded and
 * secondExpanded fields (slots 0 and 2). Each change becomes a bit in mDirtyFlags, and returning
 * true schedules a rebind. executeBindings then takes and clears those bits under the lock, reads
 * only the values whose bits are set, and applies them to the views. Clicks reach onClick through
 * three ClickHandler instances, and each handler's source id picks the presenter method to run.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;
import com.eldatro.loan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * Dirty bits are 0x1 firstExpanded, 0x2 the view model, 0x4 secondExpanded, 0x8, 0x10 and 0x20
 * presenter fields 35, 74 and 32, and 0x40 a full rebind; each mask in executeBindings combines
 * these bits.
 */
public class CreditCenterThreeActBinding extends ViewDataBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final PtrClassicFrameLayout refreshLayout;
    
    @NonNull
    private final TextView firstToggleText;
    
    @NonNull
    private final GridLayout firstGrid;
    
    @NonNull
    private final TextView secondToggleText;
    
    @NonNull
    private final GridLayout secondGrid;
    
    @NonNull
    private final NoDoubleClickButton submitButton;
    
    @NonNull
    public final ToolBar toolbar;
    
    @Nullable
    private CreditPresenterWithToggles mViewModel;
    
    @Nullable
    private final View.OnClickListener mSubmitClick;
    
    @Nullable
    private final View.OnClickListener mFirstToggleClick;
    
    @Nullable
    private final View.OnClickListener mSecondToggleClick;
    
    /**
     * Starts with every bit set, and the constructor's invalidateAll call replaces it with 0x40
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1;
    
    public CreditCenterThreeActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the count of observable slots, 0 to 2, that updateRegistration uses below.
        super(bindingComponent, root, 3);
        // Collects the 7 bound views by their binding index, and each cast below relies on that
        // index holding the expected view type, with index 0 the toolbar.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.refreshLayout = (PtrClassicFrameLayout)bindings[1];
        
        this.refreshLayout.setTag(null);
        this.firstToggleText = (TextView)bindings[2];
        
        this.firstToggleText.setTag(null);
        this.firstGrid = (GridLayout)bindings[3];
        
        this.firstGrid.setTag(null);
        this.secondToggleText = (TextView)bindings[4];
        
        this.secondToggleText.setTag(null);
        this.secondGrid = (GridLayout)bindings[5];
        
        this.secondGrid.setTag(null);
        this.submitButton = (NoDoubleClickButton)bindings[6];
        
        this.submitButton.setTag(null);
        this.toolbar = (ToolBar)bindings[0];
        
        this.toolbar.setTag(null);
        
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // The ids 1, 2 and 3 given here are the sourceId values that onClick switches on.
        mSubmitClick = new ClickHandler(this, 3);
        mFirstToggleClick = new ClickHandler(this, 1);
        mSecondToggleClick = new ClickHandler(this, 2);
        // The first pass must run with bit 0x40, because only that bit attaches the click
        // listeners.
        invalidateAll();
        
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x40 is part of every mask in executeBindings, so
            // the next pass refreshes every view.
            mDirtyFlags = 64;
        }
        requestRebind();
        
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means some change is still waiting for executeBindings.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 93, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true; if (93 == variableId) {
            setViewModel((CreditPresenterWithToggles) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(@Nullable CreditPresenterWithToggles viewModel) {
        // Moves the slot 1 listener to the new view model, so the old model's changes no longer
        // reach this binding.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 sits in every mask except the lone 0x40 check, so a new view model re-reads
            // every value and re-registers slots 0 and 2.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning false tells the
        // framework to ignore the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstExpanded((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((CreditPresenterWithToggles) object, fieldId);
            case 2 :
                return onChangeViewModelSecondExpanded((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirstExpanded(ObservableField<Boolean> viewModelFirstExpanded, int fieldId) {
        // fieldId 0 means the whole observable changed, for example through a set() call on the
        // ObservableField.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CreditPresenterWithToggles viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        // Going by the masks in executeBindings, fields 35, 74 and 32 drive the required items,
        // the optional items and the enabled state.
        if (fieldId == 35) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        if (fieldId == 74) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondExpanded(ObservableField<Boolean> viewModelSecondExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reach the views when the view model is null: null lists, a null
        // presenter and a disabled submit button.
        ObservableField<Boolean> viewModelFirstExpanded = null;
        RefreshLoadPresenter viewModelRefreshPresenter = null;
        boolean viewModelEnabled = false;
        CreditPresenterWithToggles viewModel = mViewModel;
        int secondGridVisibility = 0;
        int firstGridVisibility = 0;
        Drawable firstToggleDrawable = null;
        Drawable secondToggleDrawable = null;
        List<CreditItemModel> viewModelOptionalItems = null;
        View.OnClickListener viewModelItemClickListener = null;
        List<CreditItemModel> viewModelRequiredItems = null;
        
        // 0x7f covers all seven change bits, so this block is skipped only when nothing changed.
        if ((dirtyFlags & 0x7f) != 0) {
            if ((dirtyFlags & 0x43) != 0) {
                // With a null view model the field is null, the slot 0 registration drops, and
                // safeUnbox turns null into false, which collapses the grid.
                viewModelFirstExpanded = (viewModel != null) ? viewModel.firstExpanded : null;
                updateRegistration(0, viewModelFirstExpanded);
                
                boolean firstExpanded = DynamicUtil.safeUnbox((viewModelFirstExpanded != null) ? viewModelFirstExpanded.get() : null);
                if((dirtyFlags & 0x43) != 0) {
                    if(firstExpanded) {
                            dirtyFlags |= 0x400;
                            dirtyFlags |= 0x4000;
                    }
                    else {
                            dirtyFlags |= 0x200;
                            dirtyFlags |= 0x2000;
                    }
                }
                // For example, firstExpanded true gives VISIBLE with icon_arrow_bottom, while
                // false or null gives GONE with icon_arrow_top.
                firstGridVisibility = ((firstExpanded) ? View.VISIBLE : View.GONE);
                firstToggleDrawable = ((firstExpanded) ? getDrawableFromResource(this.firstToggleText, R.drawable.icon_arrow_bottom): getDrawableFromResource(this.firstToggleText, R.drawable.icon_arrow_top));
            }
            if ((dirtyFlags & 0x42) != 0) {
                if (viewModel != null) {
                    viewModelRefreshPresenter = viewModel.getPresenter();
                }
            }
            if ((dirtyFlags & 0x62) != 0) {
                if (viewModel != null) {
                    viewModelEnabled = viewModel.getEnabled();
                }
            }
            if ((dirtyFlags & 0x46) != 0) {
                ObservableField<Boolean> viewModelSecondExpanded = (viewModel != null) ? viewModel.secondExpanded : null;
                updateRegistration(2, viewModelSecondExpanded);
                
                boolean secondExpanded = DynamicUtil.safeUnbox((viewModelSecondExpanded != null) ? viewModelSecondExpanded.get() : null);
                if((dirtyFlags & 0x46) != 0) {
                    if(secondExpanded) {
                            dirtyFlags |= 0x100;
                            dirtyFlags |= 0x1000;
                    }
                    else {
                            dirtyFlags |= 0x80;
                            dirtyFlags |= 0x800;
                    }
                }
                secondGridVisibility = ((secondExpanded) ? View.VISIBLE : View.GONE);
                secondToggleDrawable = ((secondExpanded) ? getDrawableFromResource(this.secondToggleText, R.drawable.icon_arrow_bottom): getDrawableFromResource(this.secondToggleText, R.drawable.icon_arrow_top));
            }
            if ((dirtyFlags & 0x52) != 0) {
                if (viewModel != null) {
                    viewModelOptionalItems = viewModel.getOptionalItems();
                }
            }
            if ((dirtyFlags & 0x4a) != 0) {
                if (viewModel != null) {
                    viewModelRequiredItems = viewModel.getRequiredItems();
                }
            }
            // Mask 0x5a contains both list masks 0x4a and 0x52, so the listener is always fetched
            // whenever either grid's items are reapplied.
            if ((dirtyFlags & 0x5a) != 0) {
                if (viewModel != null) {
                    viewModelItemClickListener = viewModel.itemClickListener;
                }
            }
        }
        // From here on the values gathered above are written to the views under the same masks.
        if ((dirtyFlags & 0x42) != 0) {
            ListHelper.setupRefresh(this.refreshLayout, viewModelRefreshPresenter);
        }
        if ((dirtyFlags & 0x43) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.firstToggleText, firstToggleDrawable);
            TextViewBindingAdapter.setDrawableEnd(this.firstToggleText, firstToggleDrawable);
            this.firstGrid.setVisibility(firstGridVisibility);
        }
        // The three handlers are final and never change, so they only need attaching on a full
        // rebind.
        if ((dirtyFlags & 0x40) != 0) {
            this.firstToggleText.setOnClickListener(mFirstToggleClick);
            this.secondToggleText.setOnClickListener(mSecondToggleClick);
            this.submitButton.setOnClickListener(mSubmitClick);
        }
        if ((dirtyFlags & 0x4a) != 0) {
            // For example, a change to field 74 alone sets 0x10, which matches only masks 0x52 and
            // 0x5a, so only secondGrid is refilled further down and firstGrid stays as is.
            BindingAdapters.setItems(this.firstGrid, viewModelRequiredItems, R.layout.item_credit_center, viewModelItemClickListener);
        }
        if ((dirtyFlags & 0x46) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.secondToggleText, secondToggleDrawable);
            TextViewBindingAdapter.setDrawableEnd(this.secondToggleText, secondToggleDrawable);
            this.secondGrid.setVisibility(secondGridVisibility);
        }
        if ((dirtyFlags & 0x52) != 0) {
            BindingAdapters.setItems(this.secondGrid, viewModelOptionalItems, R.layout.item_credit_center, viewModelItemClickListener);
        }
        if ((dirtyFlags & 0x62) != 0) {
            // Runs on view-model changes and on field 32, so the button follows getEnabled.
            this.submitButton.setEnabled(viewModelEnabled);
        }
    }
    @Override
    public final void onClick(int sourceId , View callbackArg0) {
        CreditPresenterWithToggles viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        
        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 3: {
                    viewModel.submit(callbackArg0);
                    break;
                }
                case 1: {
                    viewModel.toggleFirst(callbackArg0);
                    break;
                }
                case 2: {
                    viewModel.toggleSecond(callbackArg0);
                    break;
                }
            }
        }
    }
    @NonNull
    public static CreditCenterThreeActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag
        if (!"layout/credit_center_three_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditCenterThreeActBinding(bindingComponent, view);
    }
}
