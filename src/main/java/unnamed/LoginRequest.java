/*
 * Login request holding id, pwd and box, set through setters with no getters here.
 */
package unnamed;

/**
 * 登录请求
 */
public class LoginRequest {
    private String id;
    private String pwd;
    private String box;

    public void setId(String id) {
        this.id = id;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setBox(String box) {
        this.box = box;
    }
}
