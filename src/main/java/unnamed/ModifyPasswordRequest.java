/*
 * Request body for a password change with setters only and no getters, so nothing in this code
 * reads the old or new password back.
 */
package unnamed;

/**
 * 修改密码请求
 */
public class ModifyPasswordRequest {
    private String oldPwd;
    private String newPwd;

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
