package unnamed;

import android.databinding.BaseObservable;

/**
 * 验证步骤 model
 */
public class VerificationStepModel extends BaseObservable {
    private String phone;
    private String action;
    private String code;
    private String password;
    private String newPassword;
    /**
     * Fixed action names compared against action; only the two submit names count as submit steps,
     * resend does not.
     */
    private String captchaSubmitAction = "SUBMIT_CAPTCHA";
    private String resendCaptchaAction = "RESEND_CAPTCHA";
    private String querySubmitAction = "SUBMIT_QUERY_PWD";

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // The captcha field is bound to phone, so clearing it here also clears the screen.
        notifyPropertyChanged(60);
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
        // 数据绑定属性 id
        notifyPropertyChanged(76);
        // Both step predicates depend on action, so both bindings refresh.
        notifyPropertyChanged(75);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public boolean isSubmitStep() {
        // A null action matches neither name and gives false.
        return (captchaSubmitAction.equals(action) || querySubmitAction.equals(action));
    }

    public boolean isQueryPasswordStep() {
        return querySubmitAction.equals(action);
    }
}
