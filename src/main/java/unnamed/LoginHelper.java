/*
 * Keeps the login state in local storage as a flag plus a stored user object, and announces
 * changes with a "loginStatusChanged" broadcast. login and logout update both stored values before
 * broadcasting, so listeners that call isLoggedIn see the new state. confirmLogout wraps logout in
 * a confirmation dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.eldatro.loan.MainActivity;
import com.eldatro.loan.R;
import com.eldatro.loan.utils.DialogUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class LoginHelper {

    public static boolean isLoggedIn() {
        boolean isLand = (Boolean) LocalStorage.getInstance().get("isLand", false);
        UserInfo2 userInfo = LocalStorage.getInstance().getObject(UserInfo2.class);
        // Both the flag and the stored user must be present; either one alone counts as logged
        // out.
        return isLand && userInfo != null;
    }

    public static void login(Activity activity, UserInfo2 userInfo, String phone) {
        // The display name is the masked phone, while the raw number is kept as the mobile value.
        userInfo.setUserName(PhoneMaskUtils.maskPhone(phone));
        userInfo.setMobile(phone);
        LocalStorage.getInstance().put("isLand", true);
        LocalStorage.getInstance().saveObject(userInfo);
        ResourceUtils.getContext().sendBroadcast(new Intent("loginStatusChanged"));
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public static void logout(Activity activity) {
        // 登出
        LocalStorage.getInstance().remove("isLand");
        LocalStorage.getInstance().removeObject(UserInfo2.class);
        com.rd.logic.SessionManager.getInstance().clear();
        ResourceUtils.getContext().sendBroadcast(new Intent("loginStatusChanged"));

        Router.getInstance()
                .build("/factory/main")
                .withInt("type", 0)
                .navigation();
        // Activities other than the main one are closed. The main activity stays open, since the
        // navigation just targeted it.
        if (!(activity instanceof MainActivity)) {
            activity.finish();
        }
    }

    public static void confirmLogout(final Activity activity) {
        DialogUtils.showConfirmDialog(activity, R.string.login_out, R.string.dialog_confirm, true,
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                        logout(activity);
                        // Runs after logout has already routed to the main screen, so the login
                        // screen ends up on top of it.
                        Router.getInstance().build("/factory/user/login").navigation();
                    }
                });
    }
}
