/*
 * Drives a list screen (pull-to-refresh layout, RecyclerView, button) straight from an observable
 * CreditCenterPresenter rather than a separate model. The presenter is watched as observable slot
 * 0 from setPresenter on. The ObservableInt from its getCountObservable() is watched as slot 1,
 * registered during executeBindings. Changes in either only OR bits into dirtyFlags and request a
 * rebind. executeBindings then reads the affected presenter properties and passes them to
 * ListHelper to set up the refresh layout, the list and its empty view; it also sets the button's
 * enabled state and the list's clipToPadding. Button clicks arrive in onClick and go to the
 * presenter's onBackClick.
 */
package unnamed;

/**
 * dirtyFlags bits: 0x1 presenter replaced or wholly changed, 0x2 count value, 0x4 presenter field
 * 20, 0x8, 0x10 and 0x20 fields 43, 44 and 45, 0x40 field 67, 0x80 field 71, 0x100 field 77, 0x200
 * field 32, 0x400 full rebind.
 */
public class CreditCenterBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @android.support.annotation.NonNull
    private final in.srain.cube.views.ptr.PtrClassicFrameLayout refreshLayout;
    @android.support.annotation.NonNull
    private final com.rd.views.NoDoubleClickButton button;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final com.rd.views.appbar.ToolBar toolBar;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener clickListener;
    // presenter
    @android.support.annotation.Nullable
    private CreditCenterPresenter presenter;
    // runtime
    private long dirtyFlags = -1L;

    public CreditCenterBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two observable slots: 0 for the presenter, 1 for its count.
        super(bindingComponent, root, 2);
        // Four views by index: 0 toolbar, 1 refresh layout, 2 RecyclerView, 3 button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.refreshLayout = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.button = (com.rd.views.NoDoubleClickButton) bindings[3];
        this.button.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.toolBar = (com.rd.views.appbar.ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits, but 0x400 is in every mask executeBindings tests, so
            // nothing pending is skipped.
            dirtyFlags = 0x400L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        switch(variableId) {
            case 93 :
                setPresenter((CreditCenterPresenter) variable);
                return true;
        }
        return false;
    }

    public void setPresenter(@android.support.annotation.Nullable CreditCenterPresenter presenter) {
        // Registering before the field is set moves the slot-0 listener from the old presenter to
        // the new one, or removes it for null. Bit 0x1 is in every mask, so all views are
        // refreshed.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((CreditCenterPresenter) object, fieldId);
            // Slot 1 is the count ObservableInt, so its changes come here separately from the
            // presenter's own.
            case 1 :
                return onChangePresenterCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    // maps a changed presenter property to its dirty flag
    private boolean onChangePresenter(CreditCenterPresenter presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterCount(android.databinding.ObservableInt presenterCount, int fieldId) {
        // An ObservableInt reports a new value with fieldId 0, so each change of value lands here
        // as bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taken and cleared under the lock so bits raised during this pass survive for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RefreshLoadPresenter presenterRefreshPresenter = null;
        android.support.v7.widget.RecyclerView.OnItemTouchListener presenterTouchListener = null;
        boolean presenterIsButtonEnabled = false;
        int presenterLayoutMode = 0;
        int presenterRowCount = 0;
        android.support.v7.widget.RecyclerView.Adapter presenterAdapter = null;
        int presenterCountGet = 0;
        boolean clipToPadding = false;
        CreditCenterPresenter presenter = this.presenter;
        com.rd.views.PlaceholderLayout.PlaceholderListener presenterPlaceholder = null;
        int presenterSelectedIndex = 0;
        android.databinding.ObservableInt presenterCount = null;

        if ((dirtyFlags & 0x7ffL) != 0) {

                    // Mask 0x579 holds the bits of fields 43, 44, 45, 67 and 77, so a change to
                    // any one of them re-reads all six list properties together. Without a
                    // presenter they stay null or 0.
                    if (((dirtyFlags & 0x579L) != 0) && presenter != null) {
                        // read presenter.refreshPresenter
                        presenterRefreshPresenter = presenter.getPresenter();
                        // read presenter.touchListener
                        presenterTouchListener = presenter.getTouchListener();
                        // read presenter.layoutMode
                        presenterLayoutMode = presenter.getLayoutMode();
                        // read presenter.rowCount
                        presenterRowCount = presenter.getRowCount();
                        // read presenter.selectedIndex
                        presenterSelectedIndex = presenter.getSelectedIndex();
                        // read presenter.adapter
                        presenterAdapter = presenter.getAdapter();
                    }
                    // The button's enabled state follows field 32 (0x200) and is read from
                    // getEnabled(), not isEnabled().
                    if (((dirtyFlags & 0x601L) != 0) && presenter != null) {
                        // read presenter.buttonEnabled
                        presenterIsButtonEnabled = presenter.getEnabled();
                    }


                    // Field 71 (0x80) and count changes (0x2) lead here; both the count and the
                    // placeholder are read again.
                    if (((dirtyFlags & 0x483L) != 0)) {

                                if (presenter != null) {
                                    // read presenter.count
                                    presenterCount = presenter.getCountObservable();
                                    // read presenter.placeholder
                                    presenterPlaceholder = presenter.getPlaceholder();
                                }
                                // Re-registered on each such pass, so if the presenter returns a
                                // different ObservableInt the listener moves to it. A null count
                                // removes the listener and the count reads as 0.
                                updateRegistration(1, presenterCount);


                                if (presenterCount != null) {
                                    // read presenter.count.get
                                    presenterCountGet = presenterCount.get();
                                }
                    }
                    // clipToPadding follows field 20 (0x4) and is read from the presenter's
                    // isEnabled().
                    if (((dirtyFlags & 0x405L) != 0) && presenter != null) {
                            // read presenter.enabled
                            clipToPadding = presenter.isEnabled();
                    }
        }
        // Only a full rebind or a new or wholly changed presenter (0x401) reruns setupRefresh.
        // Field changes that re-read refreshPresenter under 0x579 pass it only to
        // setupRecyclerView.
        if ((dirtyFlags & 0x401L) != 0) {

            ListHelper.setupRefresh(this.refreshLayout, presenterRefreshPresenter);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.button.setEnabled(presenterIsButtonEnabled);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Attached only on a full rebind. onClick reads the presenter at click time, so a new
            // presenter needs no new listener.
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            this.recyclerView.setClipToPadding(clipToPadding);
        }
        if ((dirtyFlags & 0x579L) != 0) {

            ListHelper.setupRecyclerView(this.recyclerView, presenterAdapter, presenterLayoutMode, presenterSelectedIndex, presenterRowCount, presenterTouchListener, presenterRefreshPresenter);
        }
        // Example: the count changing to 5 leaves only 0x2, which 0x483 alone contains, so only
        // setupEmptyView runs, with 5 and the current placeholder.
        if ((dirtyFlags & 0x483L) != 0) {

            ListHelper.setupEmptyView(this.recyclerView, presenterCountGet, presenterPlaceholder);
        }
    }
    // Listener Stub Implementations
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // presenter
        CreditCenterPresenter presenter = this.presenter;
        // presenter != null
        boolean hasPresenter = false;



        // A click with no presenter set does nothing.
        hasPresenter = (presenter) != (null);
        if (hasPresenter) {



            presenter.onBackClick(view);
        }
    }
    @android.support.annotation.NonNull
    public static CreditCenterBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout is rejected with a RuntimeException.
        if (!"layout/credit_center_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditCenterBinding(bindingComponent, view);
    }
}
