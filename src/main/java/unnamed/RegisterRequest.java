/*
 * Carries the registration form: loginName, loginPwd, vcode, invitationCode, registerAddr,
 * registerCoordinate and blackBox. It has setters only, so nothing in this code reads the values
 * back.
 */
package unnamed;

/**
 * 注册请求
 */
public class RegisterRequest {
    private String loginName;
    /**
     * The password is stored as given; nothing here hashes or checks it.
     */
    private String loginPwd;
    private String vcode;
    private String invitationCode;
    private String registerAddr;
    private String registerCoordinate;
    private String blackBox;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setRegisterAddr(String registerAddr) {
        this.registerAddr = registerAddr;
    }

    public void setRegisterCoordinate(String registerCoordinate) {
        this.registerCoordinate = registerCoordinate;
    }

    public void setBlackBox(String blackBox) {
        this.blackBox = blackBox;
    }
}
