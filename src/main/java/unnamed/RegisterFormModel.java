package unnamed;

import android.text.TextUtils;

/**
 * 注册提交表单 model
 */
public class RegisterFormModel extends ObservableStateModel {
    private String phone;
    private String code;
    private boolean agreed;
    private String password;
    private boolean enabled = true;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        onStateChanged();
        notifyPropertyChanged(58);
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
        // Agreement does not call onStateChanged and does not affect validity.
        notifyPropertyChanged(95);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        onStateChanged();
        // Validity checks the inherited text, not this password field.
        notifyPropertyChanged(39);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        onStateChanged();
        notifyPropertyChanged(19);
    }

    @Override
    protected void onStateChanged() {
        // Valid only with non-empty phone, code and inherited text while enabled; disabling the
        // form makes it invalid.
        if (TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(code)
                || TextUtils.isEmpty(getText())
                || !isEnabled()) {
            setValid(false);
            return;
        }
        setValid(true);

    }

    @Override
    protected boolean checkValid() {
        // Only the phone is required here.
        return !TextUtils.isEmpty(phone);
    }
}
