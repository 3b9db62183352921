/*
 * Carries the user returned by login: token, refreshToken and userId can only be read, while
 * userName and mobile can be set later.
 */
package unnamed;

/**
 * 登录、注册及刷新 token 返回的用户信息
 */
public class UserInfo2 {
    /**
     * With no setters for the tokens, TestSupport fills them by parsing JSON with Gson and then
     * passes the object to LoginHelper.
     */
    private String token;
    private String refreshToken;
    private String userId;
    private String userName;
    private String mobile;

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
