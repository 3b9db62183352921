package unnamed;

/**
 * Write-only holder of phone, sign message, verification code and type for a sign request; each
 * setter stores its value unchanged.
 */
public class SignRequest {

    private String phone;

    private String signMsg;

    private String vcode;

    private String type;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSignMsg(String signMsg) {
        this.signMsg = signMsg;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
