/*
 * Keeps a toolbar, two text fields for the owner contact, a recycler list of linkers and the
 * list's empty state in step with a ContactLinkerPresenter. Changes come from four sources: the
 * presenter, its count ObservableInt, its owner LinkerModel and its hasLinkers field.
 * onFieldChange turns them into dirty bits. executeBindings clears those bits under the lock,
 * calls only the affected getters and re-registers the nested observables so their later changes
 * keep arriving. Clicks on firstText and statusText go through ClickHandler to onClick, which
 * starts a contact pick or opens the relation picker.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.views.PlaceholderLayout;
import com.rd.views.appbar.ToolBar;

/**
 * Binds the contact-linker page to a ContactLinkerPresenter. Slots: 0 the view model, 1 its count
 * ObservableInt, 2 its owner-linker LinkerModel, 3 its hasLinkers field. Dirty bits 0x1 to 0x8
 * follow those slots. 0x10 to 0x400 are presenter fields 20, 43, 44, 45, 67, 71 and 77. 0x800 and
 * 0x1000 are owner-linker fields 68 and 52, and 0x2000 is a full rebind.
 */
public class CreditLinkerActBinding extends ViewDataBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final LinearLayout container;
    
    @NonNull
    private final TextView firstText;
    
    @NonNull
    private final TextView secondText;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final TextView statusText;
    
    @NonNull
    public final ToolBar toolbar;
    
    @Nullable
    private ContactLinkerPresenter mViewModel;
    
    @Nullable
    private final View.OnClickListener mFirstTextClick;
    
    @Nullable
    private final View.OnClickListener mStatusClick;
    
    /**
     * Starts with every bit set, and the constructor's invalidateAll call replaces it with 0x2000.
     */
    private long mDirtyFlags = -1;
    
    public CreditLinkerActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the count of observable slots, 0 to 3.
        super(bindingComponent, root, 4);
        // Collects the 6 bound views by binding index, and each cast below relies on that index
        // holding the expected view type.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (LinearLayout)bindings[1];
        this.container.setTag(null);
        this.firstText = (TextView)bindings[3];
        this.firstText.setTag(null);
        this.secondText = (TextView)bindings[4];
        this.secondText.setTag(null);
        this.recyclerView = (RecyclerView)bindings[5];
        this.recyclerView.setTag(null);
        this.statusText = (TextView)bindings[2];
        this.statusText.setTag(null);
        this.toolbar = (ToolBar)bindings[0];
        this.toolbar.setTag(null);
        
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Source ids 2 and 1 must match the cases in onClick.
        mFirstTextClick = new ClickHandler(this, 2);
        mStatusClick = new ClickHandler(this, 1);
        invalidateAll();
        
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // 8192 is 0x2000, which every mask in executeBindings contains, so the first pass sets
            // every view and both click listeners.
            mDirtyFlags = 8192;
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
        // Only id 93 is routed to setViewModel; any other id returns false.
        boolean variableSet = true; if (93 == variableId) {
            setViewModel((ContactLinkerPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(@Nullable ContactLinkerPresenter viewModel) {
        // Moves the slot 0 listener to the new presenter, and the nested slots 1 to 3 follow on
        // the next executeBindings pass.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 appears in every mask except the lone 0x2000 check, so a new presenter
            // refreshes everything.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and returning true
        // schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ContactLinkerPresenter) object, fieldId);
            case 1 :
                return onChangeViewModelCountObservable((ObservableInt) object, fieldId);
            case 2 :
                return onChangeOwnerLinker((LinkerModel) object, fieldId);
            case 3 :
                return onChangeViewModelHasLinkers((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ContactLinkerPresenter viewModel, int fieldId) {
        // fieldId 0 means the whole presenter changed, and each other field id raises exactly one
        // bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        if (fieldId == 43) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        if (fieldId == 44) {
            synchronized (this) {
                mDirtyFlags |= 0x40;
            }
            return true;
        }
        if (fieldId == 45) {
            synchronized (this) {
                mDirtyFlags |= 0x80;
            }
            return true;
        }
        if (fieldId == 67) {
            synchronized (this) {
                mDirtyFlags |= 0x100;
            }
            return true;
        }
        if (fieldId == 71) {
            synchronized (this) {
                mDirtyFlags |= 0x200;
            }
            return true;
        }
        if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 0x400;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountObservable(ObservableInt viewModelCountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the owner-linker LinkerModel. Field 68 drives statusText and field 52 drives
     * firstText.
     */
    private boolean onChangeOwnerLinker(LinkerModel ownerLinker, int fieldId) {
        // Bits 0x800 and 0x1000 both fall inside mask 0x3805, so either field also re-reads and
        // re-registers the owner linker itself.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        if (fieldId == 68) {
            synchronized (this) {
                mDirtyFlags |= 0x800;
            }
            return true;
        }
        if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 0x1000;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasLinkers(ObservableField<Boolean> viewModelHasLinkers, int fieldId) {
        if (fieldId == 0) {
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
        synchronized (this) {
            // Snapshotting and clearing under the lock means changes made during this pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactLinkerPresenter viewModel = mViewModel;
        int viewModelSelectedIndex = 0;
        LinkerModel viewModelOwnerLinker = null;
        String viewModelOwnerLinkerName = null;
        int viewModelLayoutMode = 0;
        String viewModelOwnerLinkerRelation = null;
        int viewModelCountObservableGet = 0;
        int viewModelRowCount = 0;
        RecyclerView.OnItemTouchListener viewModelTouchListener = null;
        ObservableInt viewModelCountObservable = null;
        int viewModelLinkersVisibility = 0;
        boolean viewModelIsEnabled = false;
        PlaceholderLayout.PlaceholderListener viewModelPlaceholder = null;
        RecyclerView.Adapter viewModelAdapter = null;
        RefreshLoadPresenter viewModelRefreshPresenter = null;
        
        // 0x3fff covers every change bit from 0x1 up to 0x2000.
        if ((dirtyFlags & 0x3fff) != 0) {
            // The six list inputs are read together, so a change to field 67 alone (0x100) still
            // re-reads all six and reruns setupRecyclerView further down.
            if ((dirtyFlags & 0x25e1) != 0) {
                if (viewModel != null) {
                    viewModelRefreshPresenter = viewModel.getPresenter();
                }
                if (viewModel != null) {
                    viewModelTouchListener = viewModel.getTouchListener();
                }
                if (viewModel != null) {
                    viewModelLayoutMode = viewModel.getLayoutMode();
                }
                if (viewModel != null) {
                    viewModelRowCount = viewModel.getRowCount();
                }
                if (viewModel != null) {
                    viewModelSelectedIndex = viewModel.getSelectedIndex();
                }
                if (viewModel != null) {
                    viewModelAdapter = viewModel.getAdapter();
                }
            }
            // For example, calling set on the count observable raises 0x2, which re-reads the
            // count and the placeholder and then reruns setupEmptyView.
            if ((dirtyFlags & 0x2203) != 0) {
                if (viewModel != null) {
                    viewModelCountObservable = viewModel.getCountObservable();
                    viewModelPlaceholder = viewModel.getPlaceholder();
                }
                // With a null presenter this registers null, which drops slot 1, and the count
                // falls back to 0.
                updateRegistration(1, viewModelCountObservable);
                
                viewModelCountObservableGet = (viewModelCountObservable != null) ? viewModelCountObservable.get(): 0;
            }
            if ((dirtyFlags & 0x2011) != 0) {
                if (viewModel != null) {
                    viewModelIsEnabled = viewModel.isEnabled();
                }
            }
            // For example, field 52 raises 0x1000, which matches 0x3805 and 0x3005 but not 0x2805,
            // so only the name is read and only firstText is rewritten.
            if ((dirtyFlags & 0x3805) != 0) {
                viewModelOwnerLinker = (viewModel != null) ? viewModel.getOwnerLinker() : null;
                updateRegistration(2, viewModelOwnerLinker);
                
                if((dirtyFlags & 0x3005) != 0) {
                    if(viewModelOwnerLinker != null) {
                        viewModelOwnerLinkerName = viewModelOwnerLinker.getName();
                    }
                }
                if((dirtyFlags & 0x2805) != 0) {
                    if(viewModelOwnerLinker != null) {
                        viewModelOwnerLinkerRelation = viewModelOwnerLinker.getRelation();
                    }
                }
            }
            // A null presenter, a null field or a false value gives GONE for secondText and the
            // list.
            if ((dirtyFlags & 0x2009) != 0) {
                ObservableField<Boolean> viewModelHasLinkersJavaLangObject = null;
                viewModelHasLinkersJavaLangObject = (viewModel != null) ? viewModel.hasLinkers : null;
                updateRegistration(3, viewModelHasLinkersJavaLangObject);
                
                boolean viewModelHasLinkersJavaLangObjectNull = false;
                viewModelHasLinkersJavaLangObjectNull = DynamicUtil.safeUnbox((viewModelHasLinkersJavaLangObject != null) ? viewModelHasLinkersJavaLangObject.get() : null);
                if((dirtyFlags & 0x2009) != 0) {
                    if(viewModelHasLinkersJavaLangObjectNull) {
                            dirtyFlags |= 0x8000;
                    }
                    else {
                            dirtyFlags |= 0x4000;
                    }
                }
                viewModelLinkersVisibility = ((viewModelHasLinkersJavaLangObjectNull) ? View.VISIBLE : View.GONE);
            }
        }
        // Both handlers are final, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x2000) != 0) {
            this.firstText.setOnClickListener(mFirstTextClick);
            this.statusText.setOnClickListener(mStatusClick);
        }
        if ((dirtyFlags & 0x3005) != 0) {
            TextViewBindingAdapter.setText(this.firstText, viewModelOwnerLinkerName);
        }
        if ((dirtyFlags & 0x2009) != 0) {
            this.secondText.setVisibility(viewModelLinkersVisibility);
            this.recyclerView.setVisibility(viewModelLinkersVisibility);
        }
        if ((dirtyFlags & 0x2011) != 0) {
            // Field 20 (0x10) or a new presenter re-reads isEnabled, and the result decides
            // whether the list clips to its padding.
            this.recyclerView.setClipToPadding(viewModelIsEnabled);
        }
        if ((dirtyFlags & 0x25e1) != 0) {
            // Receives every value gathered under mask 0x25e1 in one call, so the list setup
            // always uses a consistent set of inputs.
            ListHelper.setupRecyclerView(this.recyclerView, viewModelAdapter, viewModelLayoutMode, viewModelSelectedIndex, viewModelRowCount, viewModelTouchListener, viewModelRefreshPresenter);
        }
        if ((dirtyFlags & 0x2203) != 0) {
            // Gets the current count together with the placeholder listener so the empty state can
            // be chosen from the count.
            ListHelper.setupEmptyView(this.recyclerView, viewModelCountObservableGet, viewModelPlaceholder);
        }
        if ((dirtyFlags & 0x2805) != 0) {
            // Runs on field 68, a new owner linker or a new presenter, and shows the owner's
            // relation.
            TextViewBindingAdapter.setText(this.statusText, viewModelOwnerLinkerRelation);
        }
    }
    @Override
    public final void onClick(int sourceId , View callbackArg0) {
        // Drops the click when no presenter is set; otherwise source id 2 starts a contact pick
        // and id 1 opens the relation picker.
        ContactLinkerPresenter viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        
        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 2: {
                    viewModel.startContactPick(callbackArg0, 100);
                    break;
                }
                case 1: {
                    viewModel.showKinsfolkRelationPicker(callbackArg0);
                    break;
                }
            }
        }
    }
    @NonNull
    public static CreditLinkerActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag
        if (!"layout/credit_linker_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditLinkerActBinding(bindingComponent, view);
    }
}
