package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Binds the settings screen: the account row shows the user name from the handler's user model,
 * and three views send their clicks to the handler.
 */
public class MineSettingActivityBinding extends android.databinding.ViewDataBinding implements
        ClickHandler.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = null;

    @NonNull
    public final com.rd.views.appbar.ToolBar toolBar;
    // views
    @NonNull
    private final TextView agreementText;
    @NonNull
    private final TextView modifyPasswordText;
    @NonNull
    private final com.rd.views.LeftRightLayout accountLayout;
    @NonNull
    private final Button logoutButton;
    // variables
    @Nullable
    private UserCenterHandler viewModel;
    // dirty flags
    private long dirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;

    public MineSettingActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The view indices read below (0 to 4) must stay within the count of 5 passed here.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIds);
        this.accountLayout = (com.rd.views.LeftRightLayout) bindings[1];
        this.accountLayout.setTag(null);
        this.agreementText = (TextView) bindings[3];
        this.agreementText.setTag(null);
        this.logoutButton = (Button) bindings[4];
        this.logoutButton.setTag(null);
        this.modifyPasswordText = (TextView) bindings[2];
        this.modifyPasswordText.setTag(null);
        this.toolBar = (com.rd.views.appbar.ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        thirdClickListener = new ClickHandler(this, 3);
        invalidateAll();
    }

    // Marks every binding as dirty and requests a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is set, but it is part of both masks executeBindings() tests (0xf and 0x8), so every
            // view refreshes and the listeners get attached. This also replaces the initial -1.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Whether there are bindings that still have to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // Sets a layout variable by its binding id.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (93 == variableId) {
            setViewModel((UserCenterHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UserCenterHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 lies inside 0xf, so a new handler re-reads the user model and name on the
            // next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    // Called when a field of an observed object changes.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((UserNameModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(UserNameModel viewModel, int fieldId) {
        // Bits: 0x1 is field 0 (the whole model), 0x2 is setViewModel, 0x4 is field 52 and 0x8 is
        // the full rebind. Any other field id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 52) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // Applies the pending changes to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A flag set while the views are
            // being updated therefore survives for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserNameModel viewModelModel = null;
        java.lang.String viewModelModelUserName = null;
        UserCenterHandler viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // A null handler or a null user model leaves the name null, and that null is passed to
            // setRightTxt.
            if (viewModel != null) {
                // read viewModel.userModel
                viewModelModel = viewModel.getUserModel();
            }
            updateRegistration(0, viewModelModel);


            if (viewModelModel != null) {
                // read viewModel.userModel.userName
                viewModelModelUserName = viewModelModel.getUserName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            this.accountLayout.setRightTxt(viewModelModelUserName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full rebind (0x8). A new handler needs no
            // reattachment, because onClick reads the current handler on every click.
            this.modifyPasswordText.setOnClickListener(firstClickListener);
            this.agreementText.setOnClickListener(secondClickListener);
            this.logoutButton.setOnClickListener(thirdClickListener);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelOnModifyPasswordClickJavaLangObjectNull = false;
        // viewModel
        UserCenterHandler viewModel = this.viewModel;


        viewModelOnModifyPasswordClickJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        boolean viewModelOnAgreementClickJavaLangObjectNull = false;



        viewModelOnAgreementClickJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        boolean viewModelOnLogoutClickJavaLangObjectNull = false;



        viewModelOnLogoutClickJavaLangObjectNull = (viewModel) != (null);


        // Case numbers must match the ids given to ClickHandler in the constructor. With no
        // handler set, or with an unknown id, the click does nothing.
        switch (sourceId) {
            case 1: {

                if (viewModelOnModifyPasswordClickJavaLangObjectNull) {


                    viewModel.onModifyPasswordClick(callbackArg);
                }
                break;
            }
            case 2: {

                if (viewModelOnAgreementClickJavaLangObjectNull) {


                    viewModel.onAgreementClick(callbackArg);
                }
                break;
            }
            case 3: {

                if (viewModelOnLogoutClickJavaLangObjectNull) {


                    viewModel.onLogoutClick(callbackArg);
                }
                break;
            }
        }


    }

    @NonNull
    public static MineSettingActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {


        // A null tag or any other tag fails this check, so only a root tagged for mine_setting_act
        // can be bound.
        if (!"layout/mine_setting_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineSettingActivityBinding(bindingComponent, view);
    }
}
