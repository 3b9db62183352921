/*
 * Holds the inputs for a multi-step verification flow and derives the current step from the action
 * string. Only the captcha and the action notify bindings; the account and both passwords are
 * plain stored values.
 */
package unnamed;

import android.databinding.BaseObservable;

/**
 * 验证步骤 model
 */
public class VerificationStepModel extends BaseObservable {
    private String captcha;
    private String action;
    private String account;
    private String password;
    private String queryPassword;
    /**
     * Step names are compared against action with equals, so a null action matches none and both
     * step checks return false.
     */
    private String captchaSubmitAction = "SUBMIT_CAPTCHA";
    private String resendCaptchaAction = "RESEND_CAPTCHA";
    private String querySubmitAction = "SUBMIT_QUERY_PWD";

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
        // The captcha edit field is bound to this, so clearing it here also clears the screen.
        notifyPropertyChanged(60);
    }

    public String getAction() {
        return action;
    }

    /**
     * Both derived step getters read action, so two binding ids are notified.
     */
    public void setAction(String action) {
        this.action = action;
        // 数据绑定属性 id
        notifyPropertyChanged(76);
        notifyPropertyChanged(75);
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getQueryPassword() {
        return queryPassword;
    }

    public void setQueryPassword(String queryPassword) {
        this.queryPassword = queryPassword;
    }

    /**
     * True for the captcha-submit or the query-password-submit action; any other action, including
     * the resend one, gives false.
     */
    public boolean isSubmitStep() {
        return (captchaSubmitAction.equals(action) || querySubmitAction.equals(action));
    }

    public boolean isQueryPasswordStep() {
        return querySubmitAction.equals(action);
    }
}
