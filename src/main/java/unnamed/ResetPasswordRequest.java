/*
 * Request body for setting a new password: phone, vcode, newPwd and signMsg, set through setters
 * only.
 */
package unnamed;

/**
 * 重设密码请求
 */
public class ResetPasswordRequest {
    private String phone;
    private String vcode;
    private String newPwd;
    private String signMsg;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setSignMsg(String signMsg) {
        this.signMsg = signMsg;
    }
}
