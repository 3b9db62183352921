/*
 * Backs a two-step login form. Setting the phone or the password re-runs its validator, which
 * updates the matching valid flag and notifies binding before the field's own id is notified. The
 * valid flags have public setters too, so a caller can override them until the next edit.
 */
package unnamed;

import android.databinding.BaseObservable;

/**
 * 登录 model
 */
public class LoginFormModel extends BaseObservable {
    private String phone;
    private String password;
    private boolean passwordValid;
    private boolean phoneValid;
    /**
     * The phone step shows first.
     */
    private boolean phoneStep = true;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // Validation runs before the phone id is notified, so a view reacting to the phone already
        // sees the updated phoneValid.
        validatePhone();
        // 数据绑定属性 id
        notifyPropertyChanged(60);
    }

    public String getFormattedPhone() {
        return PhoneMaskUtils.maskPhone(phone);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        validatePassword();
        notifyPropertyChanged(64);
    }

    public boolean isPasswordValid() {
        return passwordValid;
    }

    public void setPasswordValid(boolean passwordValid) {
        this.passwordValid = passwordValid;
        notifyPropertyChanged(32);
    }

    public boolean isPhoneValid() {
        return phoneValid;
    }

    public void setPhoneValid(boolean phoneValid) {
        this.phoneValid = phoneValid;
        notifyPropertyChanged(83);
    }

    public boolean isPhoneStep() {
        return phoneStep;
    }

    public void setPhoneStep(boolean phoneStep) {
        this.phoneStep = phoneStep;
        // Two bindings depend on the step flag, so both refresh.
        notifyPropertyChanged(82);
        notifyPropertyChanged(61);
    }

    /**
     * Valid only for exactly 11 characters; a 10-character entry or null marks it invalid, and no
     * digit check is made.
     */
    private void validatePhone() {
        if (CommonUtils.isNullOrEmpty(phone) || phone.length() != 11) {
            setPhoneValid(false);
            return;
        } else {
            setPhoneValid(true);
        }
    }

    /**
     * Requires at least 8 characters of any kind: "1234567" (7) fails and "12345678" passes.
     */
    private void validatePassword() {
        if (CommonUtils.isNullOrEmpty(password) || password.length() < 8) {
            setPasswordValid(false);
            return;
        } else {
            setPasswordValid(true);
        }
    }
}
