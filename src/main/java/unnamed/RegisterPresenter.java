/*
 * Registers the phone number handed in from the login flow. The form holds phone, code, password,
 * invitation code and an agreement flag; onRegisterClick checks them in order before doRegister
 * builds the request. The request also carries the current location from LocationHelper and device
 * info, which is replaced by the FMAgent result when flag 0 is on. A successful response logs the
 * user in straight away through LoginHelper.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.tongdun.android.shell.FMAgent;

import com.eldatro.loan.R;
import com.eldatro.loan.common.AppConfig;
import com.eldatro.loan.network.api.UserService;
import com.eldatro.loan.utils.DeviceInfoUtil;
import com.eldatro.loan.utils.ValidateUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 注册逻辑处理
 */
public class RegisterPresenter {

    private RegisterFormModel form;

    public RegisterPresenter(Activity activity, String phone) {
        form = new RegisterFormModel();
        form.setPhone(phone);
        // The invitation field is shown only when flag 1 is enabled.
        form.setInviteVisible(AppConfig.isEnabled(1));

        // 申请读取手机状态权限
        requestPhonePermission(activity);
    }

    /**
     * 申请所需要的权限
     */
    private void requestPhonePermission(Activity activity) {
        PermissionHelper.getInstance().requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 0xaaa2);
    }

    /**
     * 设置表单输入框前面的 Icon 样式
     */
    public void setIconState(View view, boolean selected) {
        // The view's tag chooses the icon; a view whose tag is empty is left unchanged.
        String tag = (String) view.getTag();
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        TextView textView = (TextView) view;
        int iconRes;
        switch (tag) {
            case "invite":
                iconRes = selected ? R.drawable.icon_invite_sel : R.drawable.icon_invite;
                break;
            case "code":
                iconRes = selected ? R.drawable.icon_security_sel : R.drawable.icon_security;
                break;
            case "password":
                iconRes = selected ? R.drawable.icon_key_sel : R.drawable.icon_key;
                break;
            default:
                // Any other tag gets 0, which removes the left icon.
                iconRes = 0;
                break;
        }

        // Only the left slot gets the icon; the top, right and bottom slots are set to none.
        textView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    /**
     * 设置用户协议文字的点击事件
     */
    public void onAgreementClick(View view) {
        form.setAgreed(!form.isAgreed());
    }

    /**
     * 点击注册
     */
    public void onRegisterClick(final View view) {
        // 1.检查验证码
        if (TextUtils.isEmpty(form.getCode())) {
            // Empty and format are checked separately, so an empty code gets its own hint before
            // any format message.
            ToastUtil.show(R.string.verification_code_hint);
            return;
        }

        // 2.检查验证码格式
        if (!ValidateUtils.isValidSmsCode(form.getCode())) {
            ToastUtil.show(R.string.validate_code);
            return;
        }

        // 3.检查密码
        if (TextUtils.isEmpty(form.getPassword())) {
            ToastUtil.show(R.string.login_pwd_hint);
            return;
        }

        // 4.检查密码格式
        if (!ValidateUtils.isValidPassword(form.getPassword())) {
            ToastUtil.show(R.string.validate_password);
            return;
        }

        // 5.申请权限
        if (!PermissionHelper.hasPermission(ViewUtils.getActivity(view), Manifest.permission.READ_PHONE_STATE)) {
            // As at login, a refused permission shows the dialog and nothing is sent.
            PermissionHelper.getInstance().showPermissionDialog(ViewUtils.getActivity(view));
            return;
        }
        doRegister(view);
    }

    /**
     * 注册请求
     */
    private void doRegister(final View view) {
        RegisterRequest request = new RegisterRequest();
        request.setLoginName(form.getPhone());
        request.setLoginPwd(form.getPassword());
        request.setVcode(form.getCode());
        // Sent whatever the form holds, even when flag 1 hides the invitation field.
        request.setInvitationCode(form.getInvitationCode());
        // Address and coordinates are whatever LocationHelper holds at the moment of the tap.
        request.setRegisterAddr(LocationHelper.getInstance().getAddress());
        request.setRegisterCoordinate(LocationHelper.getInstance().getLatLngString());
        // Device info is the default; when flag 0 is on, the lines below overwrite it.
        request.setBlackBox(DeviceInfoUtil.getDeviceInfo(ResourceUtils.getContext()));

        if (AppConfig.isEnabled(0)) {
            request.setBlackBox(FMAgent.onEvent(ResourceUtils.getContext()));
        }

        if (AppConfig.isEnabled(0)) {
            request.setBlackBox(FMAgent.onEvent(ResourceUtils.getContext()));
        }

        ApiClient.create(UserService.class).doRegister(request).enqueue(new NetworkCallback<ApiResponse<UserInfo2>>() {
            @Override
            public void onSuccess(Call<ApiResponse<UserInfo2>> call, Response<ApiResponse<UserInfo2>> response) {
                // As at login, the phone from the form is passed along with the returned user
                // data.
                LoginHelper.login(ViewUtils.getActivity(view), response.body().getData(), form.getPhone());
            }
        });
    }

    public RegisterFormModel getForm() {
        return form;
    }
}
