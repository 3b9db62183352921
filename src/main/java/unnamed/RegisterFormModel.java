package unnamed;

import android.text.TextUtils;

/**
 * 注册提交表单 model
 */
public class RegisterFormModel extends ObservableStateModel {
    private String phone;
    private String password;
    private boolean inviteVisible;
    private String invitationCode;
    private boolean agreed = true;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        onStateChanged();
        // Phone changes also call updateValid.
        updateValid();
        // 数据绑定属性 id
        notifyPropertyChanged(60);
    }

    /**
     * The SMS code is the inherited text.
     */
    public String getCode() {
        return getText();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        onStateChanged();
        notifyPropertyChanged(58);
    }

    public boolean isInviteVisible() {
        return inviteVisible;
    }

    public void setInviteVisible(boolean inviteVisible) {
        this.inviteVisible = inviteVisible;
        // Invite visibility does not call onStateChanged and does not affect validity.
        notifyPropertyChanged(95);
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
        onStateChanged();
        // The invitation code is optional, so the submit state does not check it.
        notifyPropertyChanged(39);
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
        onStateChanged();
        notifyPropertyChanged(19);
    }

    @Override
    protected void onStateChanged() {
        // Submit is enabled only with phone, password and SMS code filled and the agreement
        // checked; the send-code state (valid) is left to updateValid.
        if (TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(password)
                || TextUtils.isEmpty(getText())
                || !isAgreed()) {
            setSubmitEnabled(false);
            return;
        }
        setSubmitEnabled(true);

    }

    @Override
    protected boolean checkValid() {
        // Only the phone is required here.
        return !TextUtils.isEmpty(phone);
    }
}
