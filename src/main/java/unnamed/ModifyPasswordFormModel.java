/*
 * Holds the old, new and confirmation passwords of a change-password form for data binding: views
 * read the getters, and each setter stores the value and then notifies the binding. Nothing here
 * compares the new and confirmation values or checks them.
 */
package unnamed;

import android.databinding.BaseObservable;

/**
 * 修改密码表单 model
 */
public class ModifyPasswordFormModel extends BaseObservable {
    /**
     * Observable old, new and confirmation passwords; each setter refreshes only its own binding.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
        // 数据绑定属性 id
        notifyPropertyChanged(55);
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        // The id passed to notifyPropertyChanged must match the property id the layout binds to,
        // or the view will not redraw after this setter runs.
        notifyPropertyChanged(53);
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
        notifyPropertyChanged(27);
    }
}
