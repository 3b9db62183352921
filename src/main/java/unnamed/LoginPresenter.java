/*
 * Drives a two-step login screen. checkPhoneExists validates the phone and asks the server whether
 * it is registered, then either opens registration or switches the form from the phone step to the
 * password step. onLoginClick checks the password and the phone-state permission before doLogin
 * sends the shared loginRequest. That request object is created once: the constructor's background
 * thread may set its box field when flag 0 is on, and doLogin fills in id and password and sets
 * the box from device info when flag 0 is off. The bottom popup returns the user to the phone step
 * with the phone cleared.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import cn.tongdun.android.shell.FMAgent;

import com.eldatro.loan.R;
import com.eldatro.loan.common.AppConfig;
import com.eldatro.loan.network.api.UserService;
import com.eldatro.loan.utils.DeviceInfoUtil;
import com.eldatro.loan.utils.LoadingDialogUtils;
import com.eldatro.loan.utils.ValidateUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 登录逻辑处理
 */
public class LoginPresenter {

    private LoginFormModel form;
    private BottomOptionsPopup dialog;
    /**
     * Written from two threads: the constructor's thread writes only the box when flag 0 is
     * enabled, and doLogin writes the other fields on each login attempt.
     */
    private LoginRequest loginRequest;

    public LoginPresenter(Activity activity) {
        form = new LoginFormModel();
        loginRequest = new LoginRequest();

        // Runs on its own thread so the constructor returns without waiting for FMAgent.onEvent;
        // the value is only read when doLogin sends the request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (AppConfig.isEnabled(0)) {
                    loginRequest.setBox(FMAgent.onEvent(ResourceUtils.getContext()));
                }
                if (AppConfig.isEnabled(0)) {
                    loginRequest.setBox(FMAgent.onEvent(ResourceUtils.getContext()));
                }
            }
        }).start();

        // The permission is asked for up front; onLoginClick checks it again and shows a dialog
        // instead of logging in if it was refused.
        requestPhonePermission(activity);
    }

    /**
     * 申请所需要的权限
     */
    private void requestPhonePermission(Activity activity) {
        // 0xaaa2 is the request code handed back to the activity's permission-result callback;
        // RegisterPresenter passes the same value.
        PermissionHelper.getInstance().requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 0xaaa2);
    }

    public LoginFormModel getForm() {
        return form;
    }

    /**
     * 下一步
     */
    public void checkPhoneExists(View view) {
        ViewUtils.hideKeyboard();

        // 1.检查手机号码格式
        if (!ValidateUtils.isValidPhone(form.getPhone())) {
            ToastUtil.show(ResourceUtils.getString(R.string.validate_phone));
            return;
        }

        // 2.检查手机号码是否已注册
        ApiClient.create(UserService.class).isPhoneExists(form.getPhone()).enqueue(new NetworkCallback<ApiResponse<ConfigItem>>() {
            @Override
            public void onSuccess(Call<ApiResponse<ConfigItem>> call, Response<ApiResponse<ConfigItem>> response) {
                // A state of "10" opens registration with the typed phone as "id" and request code
                // 4660; any other value keeps the user here and moves the form on to the password
                // step.
                if ("10".equals(response.body().getData().getIsExists())) {
                    Router.getInstance().build("/factory/user/register")
                            .withString("id", form.getPhone())
                            .navigateForResult(ViewUtils.getActivity(view), 4660);
                } else {
                    form.setPhoneStep(false);
                }
            }
        });

    }

    /**
     * 登录
     */
    public void onLoginClick(final View view) {
        // 1.检查密码格式
        if (!ValidateUtils.isValidPassword(form.getPassword())) {
            ToastUtil.show(ResourceUtils.getString(R.string.validate_password));
            return;
        }
        // 2.申请权限
        if (!PermissionHelper.hasPermission(ViewUtils.getActivity(view), Manifest.permission.READ_PHONE_STATE)) {
            PermissionHelper.getInstance().showPermissionDialog(ViewUtils.getActivity(view));
            return;
        }
        doLogin(view);
    }

    /**
     * 登录请求
     */
    private void doLogin(final View view) {
        ViewUtils.hideKeyboard();
        loginRequest.setId(form.getPhone());
        loginRequest.setPwd(form.getPassword());
        // The device info stands in only when no black box was collected for this login
        if (!AppConfig.isEnabled(0)) {
            loginRequest.setBox(DeviceInfoUtil.getDeviceInfo(ResourceUtils.getContext()));
        }

        ApiClient.create(UserService.class).doLogin(loginRequest)
                .enqueue(new NetworkCallback<ApiResponse<UserInfo2>>(new LoadingDialogUtils().createLoadingDialog(view.getContext())) {
                    @Override
                    public void onSuccess(Call<ApiResponse<UserInfo2>> call, Response<ApiResponse<UserInfo2>> response) {
                        // The phone typed into the form, not a value from the response, is handed
                        // to LoginHelper together with the returned user data.
                        LoginHelper.login(ViewUtils.getActivity(view), response.body().getData(), form.getPhone());
                    }
                });
    }

    /**
     * 显示注册弹窗
     */
    public void showRegisterPopup(View view) {
        // The popup is built once and reused on later taps; its listener always acts on this
        // presenter's form.
        if (dialog == null) {
            dialog = new BottomOptionsPopup(view.getContext(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    int id = v.getId();
                    // Both options take the same action: back to the phone step with an empty
                    // phone, ready for a new number.
                    if (id == com.rd.basic.R.id.first) {
                        form.setPhoneStep(true);
                        // 清空手机号码
                        form.setPhone("");
                    } else if (id == com.rd.basic.R.id.second) {

                        form.setPhoneStep(true);
                        // 清空手机号码
                        form.setPhone("");
                    }
                }
            }).setFirstText(ResourceUtils.getString(R.string.register_title))
                    .setSecondText(ResourceUtils.getString(R.string.login_other));
        }
        dialog.showAtLocation(view.getRootView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 忘记密码
     */
    public void onForgotClick(View view) {
        // Whatever is in the phone field, even if it is empty or not yet validated, is passed on
        // as "id".
        Router.getInstance().build("/factory/user/forgotPassword")
                .withString("id", form.getPhone())
                .navigate();
    }

}
