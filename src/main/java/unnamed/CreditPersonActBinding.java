/*
 * Keeps the personal-info form and the presenter's IdentityInfo in step in both directions. A
 * dirty-flag word records why a rebind is needed: 0x1 when the observed IdentityInfo reports a
 * change, 0x2 when a presenter is set, and 0x4 for a full rebind. executeBindings takes and clears
 * that word; any of the three bits rereads every image and text from the presenter's current
 * IdentityInfo, while text watchers and click listeners are installed only on the full rebind.
 * Typed text flows back through the inverse listeners, and ClickHandler ids 1 to 4 route taps to
 * the presenter's scan and submit methods.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;
import com.rd.views.editText.ClearEditText;

/**
 * Binds the personal info form to an IdCardPresenter and its IdentityInfo. The face and card images
 * start their scans, name and ID number come from the card's OCR, education and the living address
 * are edited in place; the button submits.
 */
public class CreditPersonActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

    /**
     * With no included layouts and no id-only views, mapBindings finds all ten views by their
     * binding tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ImageView faceImage;
    @NonNull
    private final ImageView cardFrontImage;
    @NonNull
    private final ImageView cardBackImage;
    @NonNull
    private final TextView realNameText;
    @NonNull
    private final TextView idCardNoText;
    @NonNull
    private final ClearEditText educationEdit;
    @NonNull
    private final ClearEditText liveAreaEdit;
    @NonNull
    private final ClearEditText liveAddressEdit;
    @NonNull
    private final NoDoubleClickButton submitButton;
    @Nullable
    private final View.OnClickListener faceClickListener;
    @Nullable
    private final View.OnClickListener frontClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener submitClickListener;
    /**
     * Set only through setPresenter or setVariable. Every reader copies it to a local first, so
     * one use sees one presenter.
     */
    @Nullable
    private IdCardPresenter presenter;
    // Writes the edited education back into the model.
    private android.databinding.InverseBindingListener educationAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(educationEdit);
            IdentityInfo info = getInfo();
            // With no presenter or no IdentityInfo, the typed text stays only in the view and is
            // stored in no model. The two listeners below follow the same rule.
            if (info != null) {
                info.setEducation(value);
            }
        }
    };
    // Writes the edited living area back into the model.
    private android.databinding.InverseBindingListener liveAreaAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(liveAreaEdit);
            IdentityInfo info = getInfo();
            if (info != null) {
                info.setLiveArea(value);
            }
        }
    };
    // Writes the edited living address back into the model.
    private android.databinding.InverseBindingListener liveAddressAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(liveAddressEdit);
            IdentityInfo info = getInfo();
            if (info != null) {
                info.setLiveAddress(value);
            }
        }
    };
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public CreditPersonActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 observes the presenter's IdentityInfo.
        super(bindingComponent, root, 1);
        // Index 0 is the toolbar, which gets no field. Indexes 1 to 9 are the views assigned
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        ((ToolBar) bindings[0]).setTag(null);
        this.faceImage = (ImageView) bindings[1];
        this.faceImage.setTag(null);
        this.cardFrontImage = (ImageView) bindings[2];
        this.cardFrontImage.setTag(null);
        this.cardBackImage = (ImageView) bindings[3];
        this.cardBackImage.setTag(null);
        this.realNameText = (TextView) bindings[4];
        this.realNameText.setTag(null);
        this.idCardNoText = (TextView) bindings[5];
        this.idCardNoText.setTag(null);
        this.educationEdit = (ClearEditText) bindings[6];
        this.educationEdit.setTag(null);
        this.liveAreaEdit = (ClearEditText) bindings[7];
        this.liveAreaEdit.setTag(null);
        this.liveAddressEdit = (ClearEditText) bindings[8];
        this.liveAddressEdit.setTag(null);
        this.submitButton = (NoDoubleClickButton) bindings[9];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        faceClickListener = new ClickHandler(this, 1);
        // Ids 1 to 4 are the sourceIds onClick switches on. Renumbering one here needs the
        // matching case changed too.
        frontClickListener = new ClickHandler(this, 2);
        backClickListener = new ClickHandler(this, 3);
        submitClickListener = new ClickHandler(this, 4);
        // Must follow the listener creation, since the pass it schedules installs those listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. No cause is lost, because 0x4 lies inside the 0x7 value
            // mask, so this one bit rebinds every value as well as the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any
            // presenter or IdentityInfo change not yet bound.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 93 is handled. Other ids return false, and a value that is not an
        // IdCardPresenter throws ClassCastException.
        if (93 == variableId) {
            setPresenter((IdCardPresenter) variable);
            return true;
        }
        return false;
    }

    public void setPresenter(@Nullable IdCardPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Sets only the presenter bit. That rereads all values but leaves listeners in place,
            // which is enough because they look up the presenter when they run.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Nullable
    public IdCardPresenter getPresenter() {
        return presenter;
    }

    private IdentityInfo getInfo() {
        IdCardPresenter presenter = this.presenter;
        // Resolved fresh on every call, so the inverse listeners always write into the presenter's
        // current IdentityInfo, not one captured earlier.
        return (presenter != null) ? presenter.getIdentityInfo() : null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot: the IdentityInfo registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((IdentityInfo) object, fieldId);
        }
        return false;
    }

    // IdentityInfo notifies every change as a whole (id 0), so any change rebinds all its views.
    private boolean onChangeInfo(IdentityInfo info, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock. A change that lands while views are being set
            // marks fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String infoFaceImage = null;
        String infoIdCardFront = null;
        String infoIdCardBack = null;
        String infoRealName = null;
        String infoIdCardNo = null;
        String infoEducation = null;
        String infoLiveArea = null;
        String infoLiveAddress = null;
        IdCardPresenter presenter = this.presenter;
        IdentityInfo info = null;

        // Example: setting a presenter later gives flags 0x2. That passes 0x7, so all values are
        // reread, but fails 0x4, so watchers and listeners stay as installed.
        if ((dirtyFlags & 0x7L) != 0) {
            if (presenter != null) {
                // read presenter.identityInfo
                info = presenter.getIdentityInfo();
            }
            // Re-pointing slot 0 on every pass follows a presenter that now returns a different
            // IdentityInfo. Null, when there is no presenter or no info, drops observation of the
            // old one.
            updateRegistration(0, info);

            // With no info every local stays null, so each image loads with a null source and
            // every text is set to null.
            if (info != null) {
                infoFaceImage = info.getFaceImage();
                infoIdCardFront = info.getIdCardFront();
                infoIdCardBack = info.getIdCardBack();
                infoRealName = info.getRealName();
                infoIdCardNo = info.getIdCardNo();
                infoEducation = info.getEducation();
                infoLiveArea = info.getLiveArea();
                infoLiveAddress = info.getLiveAddress();
            }
            BindingAdapters.loadImage(this.faceImage, infoFaceImage, (Drawable) null, (Drawable) null, false, true);
            BindingAdapters.loadImage(this.cardFrontImage, infoIdCardFront, (Drawable) null, (Drawable) null, false, true);
            BindingAdapters.loadImage(this.cardBackImage, infoIdCardBack, (Drawable) null, (Drawable) null, false, true);
            TextViewBindingAdapter.setText(this.realNameText, infoRealName);
            TextViewBindingAdapter.setText(this.idCardNoText, infoIdCardNo);
            TextViewBindingAdapter.setText(this.educationEdit, infoEducation);
            TextViewBindingAdapter.setText(this.liveAreaEdit, infoLiveArea);
            TextViewBindingAdapter.setText(this.liveAddressEdit, infoLiveAddress);
        }
        // On the first pass the texts above are set before these watchers are attached, so the
        // initial fill does not call the inverse listeners back into the model.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.educationEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, educationAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.liveAreaEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, liveAreaAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.liveAddressEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, liveAddressAttrChanged);
            this.faceImage.setOnClickListener(faceClickListener);
            this.cardFrontImage.setOnClickListener(frontClickListener);
            this.cardBackImage.setOnClickListener(backClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Copied once, so the null check and the call use the same presenter. Taps before a
        // presenter is set do nothing.
        IdCardPresenter presenter = this.presenter;
        if (presenter == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                presenter.startFaceScan(callbackArg_0);
                break;
            case 2:
            case 3:
                // both card images scan the two sides together
                presenter.startCardScan(callbackArg_0);
                break;
            case 4:
                presenter.submitIdCard(callbackArg_0);
                break;
        }
    }

    @NonNull
    public static CreditPersonActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including an untagged one,
        // throws.
        if (!"layout/credit_person_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditPersonActBinding(bindingComponent, view);
    }
}
