/*
 * Observable holder of one user name string; its setter notifies one binding id so bound text
 * refreshes.
 */
package unnamed;

import android.databinding.BaseObservable;

public class UserNameModel extends BaseObservable {
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        // 数据绑定属性 id
        notifyPropertyChanged(52);
    }
}
