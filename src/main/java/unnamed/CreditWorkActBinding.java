/*
 * Keeps seven views of a work-info form in step, in both directions, with the WorkInfoModel that a
 * WorkInfoPresenter returns. setViewModel and model property changes set bits in mDirtyFlags under
 * the object lock and request a rebind. executeBindings later takes and clears those bits and
 * rewrites only the views whose masks they hit. Edits in three text fields go back to the model
 * through inverse-binding listeners, and clicks on three rows reach the presenter through
 * ClickHandler ids 1 to 3. Watchers and click listeners are installed only on a full rebind, so
 * invalidateAll must run once, as the constructor does.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.rd.views.appbar.ToolBar;
import com.rd.views.editText.ClearEditText;

/**
 * Binds the work-info form to a WorkInfoPresenter and its WorkInfoModel. Company name, phone
 * and detail address are edited in place and written back; the address, working years and
 * work-photo rows are clicked to open the map, the years picker and the photo page.
 */
public class CreditWorkActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

    /**
     * Both null: the layout has no included layouts and no views kept only by id.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ToolBar toolBar;
    @NonNull
    private final ClearEditText companyNameEdit;
    @NonNull
    private final ClearEditText companyPhoneEdit;
    @NonNull
    private final TextView companyAddressText;
    @NonNull
    private final ClearEditText detailAddressEdit;
    @NonNull
    private final TextView workingYearsText;
    @NonNull
    private final TextView workPhotoText;
    @Nullable
    private final View.OnClickListener addressClickListener;
    @Nullable
    private final View.OnClickListener yearsClickListener;
    @Nullable
    private final View.OnClickListener photoClickListener;
    /**
     * Read again at every bind, edit and click, so those paths always see the presenter most
     * recently set.
     */
    @Nullable
    private WorkInfoPresenter viewModel;
    // Writes the edited company name back into the model.
    private android.databinding.InverseBindingListener companyNameAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change; when the model then reports the new name, executeBindings
            // writes the same text back, and TextViewBindingAdapter.setText skips unchanged
            // contents, so the cursor stays put and no loop forms.
            String value = TextViewBindingAdapter.getTextString(companyNameEdit);
            WorkInfoModel info = getInfo();
            // With no view model the edit is not stored anywhere.
            if (info != null) {
                info.setCompanyName(value);
            }
        }
    };
    // Writes the edited company phone back into the model.
    private android.databinding.InverseBindingListener companyPhoneAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(companyPhoneEdit);
            WorkInfoModel info = getInfo();
            if (info != null) {
                info.setCompanyPhone(value);
            }
        }
    };
    // Writes the edited detail address back into the model.
    private android.databinding.InverseBindingListener detailAddressAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(detailAddressEdit);
            WorkInfoModel info = getInfo();
            if (info != null) {
                info.setCompanyDetailAddr(value);
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll call replaces the value with 0x100.
     */
    private long mDirtyFlags = -1L;

    public CreditWorkActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 observes the view model's WorkInfoModel.
        super(bindingComponent, root, 1);
        // Seven slots are filled, index 0 for the toolbar up to 6 for the work-photo row; the
        // casts below rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.toolBar = (ToolBar) bindings[0];
        // The tag served only to locate the view for the array, so it is cleared.
        this.toolBar.setTag(null);
        this.companyNameEdit = (ClearEditText) bindings[1];
        this.companyNameEdit.setTag(null);
        this.companyPhoneEdit = (ClearEditText) bindings[2];
        this.companyPhoneEdit.setTag(null);
        this.companyAddressText = (TextView) bindings[3];
        this.companyAddressText.setTag(null);
        this.detailAddressEdit = (ClearEditText) bindings[4];
        this.detailAddressEdit.setTag(null);
        this.workingYearsText = (TextView) bindings[5];
        this.workingYearsText.setTag(null);
        this.workPhotoText = (TextView) bindings[6];
        this.workPhotoText.setTag(null);
        setRootTag(root);
        // listeners
        addressClickListener = new ClickHandler(this, 1);
        yearsClickListener = new ClickHandler(this, 2);
        photoClickListener = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is in every mask in executeBindings, so this one bit rebinds every view.
            mDirtyFlags = 0x100L;
        }
        // Only schedules executeBindings; no view changes until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the full-refresh bit the constructor
            // leaves until the first pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 93, the view model, is accepted; any other id returns false so the caller knows
        // the value was not used here.
        if (93 == variableId) {
            setViewModel((WorkInfoPresenter) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable WorkInfoPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x80 is in all six property masks, so every text is read again from the new
            // presenter's model and observation moves to that model.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that its view-model variable changed.
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Nullable
    public WorkInfoPresenter getViewModel() {
        return viewModel;
    }

    /**
     * Looks up the model at the moment of an edit, so edits go to the current presenter's model
     * rather than the one seen at the last bind.
     */
    private WorkInfoModel getInfo() {
        WorkInfoPresenter viewModel = this.viewModel;
        return (viewModel != null) ? viewModel.getWorkInfo() : null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; returning true makes the base class schedule a
        // rebind, while false means the change needs no view update.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((WorkInfoModel) object, fieldId);
        }
        return false;
    }

    // Each model property sets its own bit; other ids are ignored.
    private boolean onChangeInfo(WorkInfoModel info, int fieldId) {
        // Id 0 means the whole model changed; bit 0x1 lies in every property mask, so all six
        // texts are reread.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
            // Id 24 sets 0x2, which only mask 0x183 contains, so only the company-name field is
            // rewritten.
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 25) {
            // Ids 25, 23, 3, 101 and 99 map the same way, through masks 0x185, 0x189, 0x191, 0x1a1
            // and 0x1c1, to phone, address, detail address, working years and upload label.
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other property id of the model causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and zeroed in one locked step, so a change that lands while views are
            // written sets fresh bits for the next pass instead of being cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String infoCompanyName = null;
        String infoCompanyPhone = null;
        String infoCompanyAddress = null;
        String infoDetailAddress = null;
        String infoWorkingYears = null;
        String infoUploadLabel = null;
        WorkInfoPresenter viewModel = this.viewModel;
        WorkInfoModel info = null;

        // 0x1ff covers all nine bits, so any pending change reads the model again through the
        // presenter.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if (viewModel != null) {
                // read viewModel.workInfo
                info = viewModel.getWorkInfo();
            }
            // Re-points observation slot 0 at the current model, or at null when there is none, so
            // a replaced model's changes no longer reach this binding.
            updateRegistration(0, info);

            // Each mask is 0x181 (full rebind, new view model, new model) plus one property bit.
            if ((dirtyFlags & 0x183L) != 0) {
                // With a null model every text stays null, and the writes below clear the views.
                if (info != null) {
                    infoCompanyName = info.getCompanyName();
                }
            }
            if ((dirtyFlags & 0x185L) != 0) {
                if (info != null) {
                    infoCompanyPhone = info.getCompanyPhone();
                }
            }
            if ((dirtyFlags & 0x189L) != 0) {
                if (info != null) {
                    infoCompanyAddress = info.getCompanyAddr();
                }
            }
            if ((dirtyFlags & 0x191L) != 0) {
                if (info != null) {
                    infoDetailAddress = info.getCompanyDetailAddr();
                }
            }
            if ((dirtyFlags & 0x1a1L) != 0) {
                if (info != null) {
                    infoWorkingYears = info.getWorkingYearsText();
                }
            }
            if ((dirtyFlags & 0x1c1L) != 0) {
                if (info != null) {
                    infoUploadLabel = info.getUploadLabel();
                }
            }
        }
        // Writes use the same masks as the reads above, so a view is set only when its value was
        // just read.
        if ((dirtyFlags & 0x183L) != 0) {
            TextViewBindingAdapter.setText(this.companyNameEdit, infoCompanyName);
        }
        if ((dirtyFlags & 0x185L) != 0) {
            TextViewBindingAdapter.setText(this.companyPhoneEdit, infoCompanyPhone);
        }
        if ((dirtyFlags & 0x189L) != 0) {
            TextViewBindingAdapter.setText(this.companyAddressText, infoCompanyAddress);
        }
        if ((dirtyFlags & 0x191L) != 0) {
            TextViewBindingAdapter.setText(this.detailAddressEdit, infoDetailAddress);
        }
        if ((dirtyFlags & 0x1a1L) != 0) {
            TextViewBindingAdapter.setText(this.workingYearsText, infoWorkingYears);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {
            TextViewBindingAdapter.setText(this.workPhotoText, infoUploadLabel);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Watchers and click listeners are set only on the full-refresh bit.
            TextViewBindingAdapter.setTextWatcher(this.companyNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, companyNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.companyPhoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, companyPhoneAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.detailAddressEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, detailAddressAttrChanged);
            // The click listeners are fixed ClickHandler objects that look up the presenter at
            // click time, so one install serves every later view model.
            this.companyAddressText.setOnClickListener(addressClickListener);
            this.workingYearsText.setOnClickListener(yearsClickListener);
            this.workPhotoText.setOnClickListener(photoClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Taken once into a local so the null check and the call see the same reference.
        WorkInfoPresenter viewModel = this.viewModel;
        // A click is ignored when there is no view model.
        if (viewModel == null) {
            return;
        }
        // Ids match those given to the ClickHandler objects in the constructor; an unknown id does
        // nothing.
        switch (sourceId) {
            case 1:
                viewModel.openMap(callbackArg_0);
                break;
            case 2:
                viewModel.showWorkTimePicker(callbackArg_0);
                break;
            case 3:
                viewModel.openWorkPhoto(callbackArg_0);
                break;
        }
    }

    @NonNull
    public static CreditWorkActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException naming the tag found
        // is thrown.
        if (!"layout/credit_work_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditWorkActBinding(bindingComponent, view);
    }
}
