/*
 * Binds a photo-capture screen to a CreditPhotoViewModel, and watches that view model itself as
 * well. setViewModel registers it under local id 0, and executeBindings registers its count,
 * loading, enabled and photo observables under ids 1 to 4. Each view-model property or observable
 * change sets its own bit. executeBindings re-reads only the groups whose masks overlap the
 * captured bits, then updates the camera area, photo preview, submit button and RecyclerView.
 * Camera and submit clicks go through ClickHandlers with ids 1 and 2 to onClick, which forwards
 * them to the view model.
 */
package unnamed;

import android.databinding.adapters.ImageViewBindingAdapter;

import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rd.views.NoDoubleClickButton;
import com.rd.views.PlaceholderLayout;

/**
 * Bit layout of dirtyFlags: 0x1 view model or whole-object change; 0x2 count, 0x4 loading, 0x8
 * enabled and 0x10 photo observables; 0x20 to 0x800 for view-model field ids 20, 43, 44, 45, 67,
 * 71 and 77; and 0x1000 full pass.
 */
public class MineCreditWorkPhotoBinding extends android.databinding.ViewDataBinding  implements ClickHandler.ClickCallback {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout cameraLayout;
    @NonNull
    private final ImageView photoView;
    @NonNull
    private final NoDoubleClickButton submitButton;
    @NonNull
    public final RecyclerView photoList;
    // variables
    @Nullable
    private CreditPhotoViewModel viewModel;
    // listeners
    private long dirtyFlags = -1;
    /**
     * The ids given to the two handlers are the case labels in onClick: 2 for submit and 1 for
     * camera.
     */
    @Nullable
    private final android.view.View.OnClickListener submitListener;
    @Nullable
    private final android.view.View.OnClickListener cameraListener;

    public MineCreditWorkPhotoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 passed to super equals the number of local field ids, 0 to 4, dispatched in
        // onFieldChange(int, Object, int).
        super(bindingComponent, root, 5);
        // The array holds five views at indexes 0 to 4, and each is cast to the type its field
        // declares.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cameraLayout = (android.widget.LinearLayout) bindings[1];
        this.cameraLayout.setTag(null);
        this.photoView = (android.widget.ImageView) bindings[2];
        this.photoView.setTag(null);
        this.submitButton = (com.rd.views.NoDoubleClickButton) bindings[4];
        this.submitButton.setTag(null);
        this.photoList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.photoList.setTag(null);
        setRootTag(root);
        // listeners
        submitListener = new ClickHandler(this, 2);
        cameraListener = new ClickHandler(this, 1);
        // Must run after both handlers exist, because the first pass attaches them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x1000 is the full-pass bit, and every mask in executeBindings() contains it.
                dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (93 == variableId) {
            setViewModel((CreditPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CreditPhotoViewModel viewModel) {
        // Registering under id 0 routes the new view model's property changes to
        // onChangeViewModel. Passing null drops the listener on the previous one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is set both by a new view model and by a whole-object change. Every group in
            // executeBindings() includes 0x1, so either one re-reads everything.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 in setViewModel and 1 to 4 in
        // executeBindings. Each case casts to the type registered under that id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CreditPhotoViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelPhotoCount((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPhoto((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Maps field ids to bits: 0 to 0x1, 20 to 0x20, 43 to 0x40, 44 to 0x80, 45 to 0x100, 67 to
     * 0x200, 71 to 0x400 and 77 to 0x800; unknown ids return false. For example, id 20 sets 0x20,
     * which only the 0x1021 group contains, so the next pass runs setClipToPadding alone.
     */
    private boolean onChangeViewModel(CreditPhotoViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each observable handler accepts only field id 0, the id an observable reports when its value
     * is set. Each sets one bit: 0x2 count, 0x4 loading, 0x8 enabled and 0x10 photo.
     */
    private boolean onChangeViewModelPhotoCount(android.databinding.ObservableInt ViewModelPhotoCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(android.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(android.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoto(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives mid-pass sets bits for
        // the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variable declarations
        CreditPhotoViewModel viewModel = this.viewModel;
        boolean viewModelEnabled = false;
        int viewModelSpanCount = 0;
        Drawable viewModelPhotoGet = null;
        RefreshLoadPresenter viewModelListPresenter = null;
        RecyclerView.OnItemTouchListener viewModelItemTouchListener = null;
        int viewModelVerticalSpacing = 0;
        int viewModelHorizontalSpacing = 0;
        RecyclerView.Adapter viewModelAdapter = null;
        ObservableInt viewModelPhotoCount1 = null;
        PlaceholderLayout.PlaceholderListener viewModelPlaceholderListener1 = null;
        int viewModelPhotoCountGet = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelLoading1 = null;
        java.lang.Boolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        int viewModelVisibility = 0;
        boolean viewModelClipToPadding = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelEnabled1 = null;
        java.lang.Boolean viewModelEnabled2 = null;
        android.databinding.ObservableField<Drawable> viewModelPhoto1 = null;
        
        
        if ((dirtyFlags & 0x1fffL) != 0) {


                // Everything setupRecyclerView needs is read together, because the values are
                // applied in one call. A change to any of field ids 43, 44, 45, 67 or 77 re-reads
                // all six.
                if ((dirtyFlags & 0x1bc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPresenter()
                            viewModelListPresenter = viewModel.getPresenter();
                            // read viewModel.getTouchListener()
                            viewModelItemTouchListener = viewModel.getTouchListener();
                            // read viewModel.getLayoutMode()
                            viewModelSpanCount = viewModel.getLayoutMode();
                            // read viewModel.getRowCount()
                            viewModelVerticalSpacing = viewModel.getRowCount();
                            // read viewModel.getSelectedIndex()
                            viewModelHorizontalSpacing = viewModel.getSelectedIndex();
                            // read viewModel.getAdapter()
                            viewModelAdapter = viewModel.getAdapter();
                        }
                }
                // Field id 71 (0x400) and count changes (0x2) share this group, so a new count or
                // a new placeholder re-runs setupEmptyView with both current values.
                if ((dirtyFlags & 0x1403L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getCountObservable()
                            viewModelPhotoCount1 = viewModel.getCountObservable();
                            // read viewModel.getPlaceholder()
                            viewModelPlaceholderListener1 = viewModel.getPlaceholder();
                        }
                    // Re-registering each time this group runs keeps local id 1 on whichever
                    // ObservableInt the view model returns now. A null clears the registration,
                    // and the count stays 0.
                    updateRegistration(1, viewModelPhotoCount1);


                        if (viewModelPhotoCount1 != null) {
                            // read viewModel.getCountObservable().get()
                            viewModelPhotoCountGet = viewModelPhotoCount1.get();
                        }
                }
                // Local id 2 follows the current loading field of the view model, so replacing
                // that object moves the listener to the new one.
                if ((dirtyFlags & 0x1005L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading1 = viewModel.loading;
                        }
                    updateRegistration(2, viewModelLoading1);


                        // A null observable or null value unboxes to false through safeUnbox. So
                        // cameraLayout is VISIBLE only while loading holds true, and GONE
                        // otherwise.
                        if (viewModelLoading1 != null) {
                            // read viewModel.loading.get()
                            viewModelLoading = viewModelLoading1.get();
                        }


                        // read viewModel.loading.get()
                        viewModelLoadingGet = android.databinding.DynamicUtil.safeUnbox(viewModelLoading);
                    if((dirtyFlags & 0x1005L) != 0) {
                        if(viewModelLoadingGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                        viewModelVisibility = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // clipToPadding comes from isEnabled, a plain getter refreshed only by field id 20
                // or bit 0x1. It is a separate value from the enabled observable that drives the
                // submit button.
                if ((dirtyFlags & 0x1021L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isEnabled()
                            viewModelClipToPadding = viewModel.isEnabled();
                        }
                }
                // As with loading, a null enabled observable or null value leaves viewModelEnabled
                // false, so the submit button is disabled.
                if ((dirtyFlags & 0x1009L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.enabled
                            viewModelEnabled1 = viewModel.enabled;
                        }
                    updateRegistration(3, viewModelEnabled1);


                        if (viewModelEnabled1 != null) {
                            // read viewModel.enabled.get()
                            viewModelEnabled2 = viewModelEnabled1.get();
                        }


                        // read viewModel.enabled.get()
                        viewModelEnabled = android.databinding.DynamicUtil.safeUnbox(viewModelEnabled2);
                }
                // A null photo observable or null value passes null to setImageDrawable for the
                // preview.
                if ((dirtyFlags & 0x1011L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.photo
                            viewModelPhoto1 = viewModel.photo;
                        }
                    updateRegistration(4, viewModelPhoto1);


                        if (viewModelPhoto1 != null) {
                            // read viewModel.photo.get()
                            viewModelPhotoGet = viewModelPhoto1.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

            // Listeners depend on no data, so they are attached only under 0x1000: once after
            // construction and again after invalidateAll.
            this.cameraLayout.setOnClickListener(cameraListener);
            this.submitButton.setOnClickListener(submitListener);
        }
        // Refreshed by a loading change (0x4), a new view model (0x1) or a full pass.
        if ((dirtyFlags & 0x1005L) != 0) {

            this.cameraLayout.setVisibility(viewModelVisibility);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.photoView, viewModelPhotoGet);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            this.submitButton.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            this.photoList.setClipToPadding(viewModelClipToPadding);
        }
        if ((dirtyFlags & 0x1bc1L) != 0) {

            // The third to fifth arguments come from getLayoutMode, getSelectedIndex and
            // getRowCount, in that order.
            ListHelper.setupRecyclerView(this.photoList, viewModelAdapter, viewModelSpanCount, viewModelHorizontalSpacing, viewModelVerticalSpacing, viewModelItemTouchListener, viewModelListPresenter);
        }
        // Receives the count from the observable (0 when it is missing) together with the
        // placeholder listener.
        if ((dirtyFlags & 0x1403L) != 0) {

            ListHelper.setupEmptyView(this.photoList, viewModelPhotoCountGet, viewModelPlaceholderListener1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // Source ids match the handlers built in the constructor. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                CreditPhotoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Reading this.viewModel once means the null check and the call use the same
                // reference. When it is null, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCameraClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                CreditPhotoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSubmitClick(view);
                }
                break;
            }
        }
    }
    /**
     * Throws a RuntimeException that names the found tag unless the view carries this layout's
     * expected tag.
     */
    @NonNull
    public static MineCreditWorkPhotoBinding bind(@NonNull View inflated,  @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/mine_credit_work_photo_act_0".equals(inflated.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + inflated.getTag());
        }
        return new MineCreditWorkPhotoBinding(bindingComponent, inflated);
    }
}
