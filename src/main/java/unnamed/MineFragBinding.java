/*
 * Binds a profile fragment's layout to a MinePresenter. Each pass fetches the
 * MineCertificationCardModel from getInfo, registers it under local id 0, and fills the name, the
 * avatar background and an HTML-parsed intro from it. A full pass also attaches three
 * ClickHandlers with ids 1 to 3 and sets a drawable resource on the certified, scratch and setting
 * texts. onClick routes id 1 to onCreditClick, 2 to onWinningClick and 3 to onSettingClick. Model
 * changes and a new presenter set bits in dirtyFlags, and those bits choose which values are read
 * again.
 */
package unnamed;

import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatro.loan.R;

/**
 * Bit layout of dirtyFlags: 0x1 whole model, 0x2 new presenter, 0x4 field id 52, 0x8 field id 5,
 * and 0x10 full pass.
 */
public class MineFragBinding extends android.databinding.ViewDataBinding  implements ClickHandler.ClickCallback {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout avatarLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final LinearLayout certifiedLayout;
    @NonNull
    private final TextView certifiedText;
    @NonNull
    private final TextView introText;
    @NonNull
    private final TextView scratchText;
    @NonNull
    private final TextView settingText;
    // variables
    @Nullable
    private MinePresenter viewModel;
    // listeners
    private long dirtyFlags = -1;
    /**
     * The ids these handlers are built with are the case labels in onClick: scratch is 2, setting
     * is 3 and certified is 1.
     */
    @Nullable
    private final android.view.View.OnClickListener scratchListener;
    @Nullable
    private final android.view.View.OnClickListener settingListener;
    @Nullable
    private final android.view.View.OnClickListener certifiedListener;

    /**
     * super gets 1 for the single local id handled in onFieldChange. mapBindings gets 8 for the
     * eight views at indexes 0 to 7.
     */
    public MineFragBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarLayout = (android.widget.LinearLayout) bindings[1];
        this.avatarLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.certifiedLayout = (android.widget.LinearLayout) bindings[3];
        this.certifiedLayout.setTag(null);
        this.certifiedText = (android.widget.TextView) bindings[4];
        this.certifiedText.setTag(null);
        this.introText = (android.widget.TextView) bindings[5];
        this.introText.setTag(null);
        this.scratchText = (android.widget.TextView) bindings[6];
        this.scratchText.setTag(null);
        this.settingText = (android.widget.TextView) bindings[7];
        this.settingText.setTag(null);
        setRootTag(root);
        // listeners
        scratchListener = new ClickHandler(this, 2);
        settingListener = new ClickHandler(this, 3);
        certifiedListener = new ClickHandler(this, 1);
        // Runs after the three handlers exist, because the first pass attaches them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is inside every mask in executeBindings(). It is also the only bit that attaches
                // listeners and icons.
                dirtyFlags = 0x10L;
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
            setViewModel((MinePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in every read group, so a new presenter refreshes the name, background and intro.
     * Its model is registered on the next pass.
     */
    public void setViewModel(@Nullable MinePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    /**
     * Only local id 0, the registered card model, is handled. Other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((MineCertificationCardModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 52 (0x4) refreshes only the title in nameText, and field id 5 (0x8) refreshes only
     * the intro. The avatar background (0x13) has no bit of its own, so it is re-read only after a
     * whole-object change, a new presenter or a full pass.
     */
    private boolean onChangeUserInfo(MineCertificationCardModel userInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes made during the pass set bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field name declarations
        java.lang.String userInfoIntro = null;
        MineCertificationCardModel userInfo = null;
        Drawable userInfoBackground = null;
        java.lang.String stringValue = null;
        Spanned introTextJavaLangStringToSpanned = null;
        // variable declarations
        MinePresenter viewModel = this.viewModel;
        
        
        if ((dirtyFlags & 0x1fL) != 0) {


                // With no presenter, userInfo stays null. The name and intro are then set to null
                // and the background to null.
                if (viewModel != null) {
                    // read viewModel.getInfo()
                    userInfo = viewModel.getInfo();
                }
            // Registers under local id 0 on every pass, so a different model returned by getInfo
            // takes over the listener. A null unregisters.
            updateRegistration(0, userInfo);


            if ((dirtyFlags & 0x17L) != 0) {

                    if (userInfo != null) {
                        // read userInfo.getTitle()
                        stringValue = userInfo.getTitle();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (userInfo != null) {
                        // read userInfo.getBackgroundDrawable()
                        userInfoBackground = userInfo.getBackgroundDrawable();
                    }
            }
            if ((dirtyFlags & 0x1bL) != 0) {

                    // The text shown in introText comes from getCertifiedText.
                    if (userInfo != null) {
                        // read userInfo.getCertifiedText()
                        userInfoIntro = userInfo.getCertifiedText();
                    }


                    // The intro is treated as HTML markup and parsed again each time its group is
                    // stale; a missing intro clears the text.
                    introTextJavaLangStringToSpanned = userInfoIntro == null ? null : Html.fromHtml(userInfoIntro);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners and icons depend on nothing in the model, so they are set only under 0x10.
            // Each icon is passed as the first drawable argument, with the other three null.
            this.certifiedLayout.setOnClickListener(certifiedListener);
            BindingAdapters.setDrawables(this.certifiedText, 0, getDrawableFromResource(this.certifiedText, R.drawable.mine_certified), (Drawable) null, (Drawable) null, (Drawable) null);
            this.scratchText.setOnClickListener(scratchListener);
            BindingAdapters.setDrawables(this.scratchText, 0, getDrawableFromResource(this.scratchText, R.drawable.mine_scratch), (Drawable) null, (Drawable) null, (Drawable) null);
            this.settingText.setOnClickListener(settingListener);
            BindingAdapters.setDrawables(this.settingText, 0, getDrawableFromResource(this.settingText, R.drawable.mine_setting), (Drawable) null, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Refreshed by a whole-object change, a new presenter or a full pass. A null model
            // passes a null background.
            ViewBindingAdapter.setBackground(this.avatarLayout, userInfoBackground);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, stringValue);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            TextViewBindingAdapter.setText(this.introText, introTextJavaLangStringToSpanned);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // Each case reads this.viewModel once and skips the call when it is null. Ids outside 1 to
        // 3 do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                MinePresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCreditClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                MinePresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onWinningClick(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                MinePresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSettingClick(view);
                }
                break;
            }
        }
    }
    /**
     * Refuses any view whose tag is not this layout's expected tag, throwing a RuntimeException
     * that names the tag it found.
     */
    @NonNull
    public static MineFragBinding bind(@NonNull View inflated,  @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/mine_frag_0".equals(inflated.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + inflated.getTag());
        }
        return new MineFragBinding(bindingComponent, inflated);
    }
}
