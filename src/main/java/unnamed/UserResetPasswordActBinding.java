package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.rd.views.appbar.ToolBar;

/**
 * Binds the reset-password layout to a ResetPasswordPresenter. newPasswordEdit and
 * confirmPasswordEdit write back into LabelValueModel, and only submitButton has a click handler.
 */
public class UserResetPasswordActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback{
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final EditText newPasswordEdit;
    @NonNull
    private final EditText confirmPasswordEdit;
    @NonNull
    private final Button submitButton;
    @NonNull
    public final ToolBar toolBar;
    // variables
    @Nullable
    private ResetPasswordPresenter presenter;
    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final View.OnClickListener submitClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener newPasswordCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores newPasswordEdit's text through setLabel. Nothing is written when the presenter or
            // its data is null.
            String value = TextViewBindingAdapter.getTextString(newPasswordEdit);
            // localize variables for thread safety
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            ResetPasswordPresenter presenter = UserResetPasswordActBinding.this.presenter;
            // presenter.data
            LabelValueModel dataPresenter = null;
            // presenter.data != null
            boolean dataPresenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                dataPresenter = presenter.getForm();

                dataPresenterJavaLangObjectNull = (dataPresenter) != (null);
                if (dataPresenterJavaLangObjectNull) {




                    dataPresenter.setLabel(value);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener confirmPasswordCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores confirmPasswordEdit's text through setValue, under the same two null checks.
            String value = TextViewBindingAdapter.getTextString(confirmPasswordEdit);
            // localize variables for thread safety
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            ResetPasswordPresenter presenter = UserResetPasswordActBinding.this.presenter;
            // presenter.data
            LabelValueModel dataPresenter = null;
            // presenter.data != null
            boolean dataPresenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                dataPresenter = presenter.getForm();

                dataPresenterJavaLangObjectNull = (dataPresenter) != (null);
                if (dataPresenterJavaLangObjectNull) {




                    dataPresenter.setValue(value);
                }
            }
        }
    };


    /**
     * Takes four views at fixed indexes 0 to 3 and casts each to a fixed type. toolBar at index 0
     * is the only public one.
     */
    public UserResetPasswordActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.newPasswordEdit = (EditText) bindings[1];
        this.newPasswordEdit.setTag(null);
        this.confirmPasswordEdit = (EditText) bindings[2];
        this.confirmPasswordEdit.setTag(null);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        this.submitClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set only here and is part of every mask in executeBindings(), so the first pass fills
                // both fields and attaches all listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (93 == variableId) {
            setPresenter((ResetPasswordPresenter) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable ResetPasswordPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // 0x2 is part of both 0x17 and 0x1b, so a new presenter rereads both the label and the
            // value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((LabelValueModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 53 sets 0x4, which mask 0x17 uses for newPasswordEdit, and field id 27 sets 0x8, which
     * mask 0x1b uses for confirmPasswordEdit. Field id 0 sets 0x1 and refreshes both; any other id
     * returns false.
     */
    private boolean onChangeData(LabelValueModel data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the same lock keeps bits set during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // confirmPassword
        String confirmPassword = null;
        // newPassword
        String newPassword = null;
        // presenter
        ResetPasswordPresenter presenter = this.presenter;
        // data
        LabelValueModel data = null;


        if ((dirtyFlags & 0x1fL) != 0) {


            if (presenter != null) {
                // read presenter.data
                data = presenter.getForm();
            }
            updateRegistration(0, data);

            // newPassword and confirmPassword stay null when data is null, and the fields are still
            // set from them.
            if (((dirtyFlags & 0x17L) != 0) && data != null) {
                // read presenter.data.label
                newPassword = data.getLabel();
            }
            if (((dirtyFlags & 0x1bL) != 0) && data != null) {
                // read presenter.data.value
                confirmPassword = data.getValue();
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {

            TextViewBindingAdapter.setText(this.newPasswordEdit, newPassword);
        }
        // Watchers and the click listener are attached only on the invalidateAll pass, so it
        // happens once rather than on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.newPasswordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, newPasswordCallback);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordCallback);
            this.submitButton.setOnClickListener(this.submitClickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            TextViewBindingAdapter.setText(this.confirmPasswordEdit, confirmPassword);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int __sourceId, View view) {
        // localize variables for thread safety
        // presenter
        ResetPasswordPresenter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;


        presenterJavaLangObjectNull = (presenter) != (null);
        // A click is ignored when there is no presenter.
        if (presenterJavaLangObjectNull) {


            presenter.onConfirmClick(view);
        }
    }

    @NonNull
    public static UserResetPasswordActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/user_reset_password_act_0" is accepted. Any other tag,
        // including null, throws.
        if (!"layout/user_reset_password_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserResetPasswordActBinding(bindingComponent, view);
    }
}
