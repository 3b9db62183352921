/*
 * Contact details of a user, email, qq, taobao and wechat, each exposed only through a getter.
 */
package unnamed;

/**
 * Read-only holder with no setters. A field stays null unless it was filled when the object was
 * built.
 */
public class OtherInfo {

    private String email;

    private String qq;

    private String taobao;

    private String wechat;

    public String getEmail() {
        return email;
    }

    public String getQq() {
        return qq;
    }

    public String getTaobao() {
        return taobao;
    }

    public String getWechat() {
        return wechat;
    }
}
