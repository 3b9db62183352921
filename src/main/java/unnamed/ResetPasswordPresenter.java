/*
 * Final step of password recovery. The phone and SMS code checked on the previous screen arrive in
 * the constructor, and the form uses its label for the new password and its value for the
 * confirmation. onConfirmClick checks both in order, then submitReset sends a signed request. On
 * success the server message is shown and the activity finishes with RESULT_OK, so the recovery
 * screen that opened it for a result learns the reset is done.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.eldatro.loan.R;
import com.eldatro.loan.network.api.UserService;
import com.eldatro.loan.utils.ValidateUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 重设密码
 */
public class ResetPasswordPresenter {

    private LabelValueModel form;

    /**
     * Fixed for this screen and kept out of the form; each is used both as a request field and in
     * the signature.
     */
    private String phone;
    private String code;

    public ResetPasswordPresenter(String phone, String code) {
        this.phone = phone;
        this.code = code;
        form = new LabelValueModel();
    }

    public LabelValueModel getForm() {
        return form;
    }

    /**
     * 确定
     */
    public void onConfirmClick(final View view) {
        // 1.验证新密码不为空
        if (TextUtils.isEmpty(form.getLabel())) {
            ToastUtil.show(ResourceUtils.getString(R.string.validate_cannot_be_empty, ResourceUtils.getString(R.string.modify_password_new)));
            return;
        }

        // 2.验证确认密码不为空
        if (TextUtils.isEmpty(form.getValue())) {
            ToastUtil.show(ResourceUtils.getString(R.string.validate_cannot_be_empty, ResourceUtils.getString(R.string.modify_password_confirm)));
            return;
        }

        // 3.验证密码格式
        if (!ValidateUtils.isValidPassword(form.getLabel())) {
            // Format is checked before the match, so an invalid new password is reported even when
            // the confirmation also differs.
            ToastUtil.show(R.string.validate_password);
            return;
        }

        // 4.验证密码不一致
        if (!form.getValue().equals(form.getLabel())) {
            ToastUtil.show(R.string.validate_password_different);
            return;
        }

        // 5.验证通过，执行重设密码
        submitReset(view);
    }

    /**
     * 重设密码
     */
    private void submitReset(final View view) {
        // 请求签名：密钥 + 新密码 MD5（大写）+ 手机号 + 验证码 的 MD5
        String signMsg = HashUtils.digest(HashUtils.HashAlgorithm.MD5, "YOUR_SIGN_KEY" + HashUtils.digest(HashUtils.HashAlgorithm.MD5, form.getLabel()).toUpperCase() + phone + code);
        ResetPasswordRequest request = new ResetPasswordRequest();
        request.setPhone(phone);
        request.setVcode(code);
        // The new password is sent as typed; only the signature uses its upper-cased MD5.
        request.setNewPwd(form.getLabel());
        request.setSignMsg(signMsg);
        ApiClient.create(UserService.class).resetPwd(request).enqueue(new NetworkCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtil.show(response.body().getMsg());

                Activity activity = ViewUtils.getActivity(view);
                // This result goes back to the screen that opened this one with request code 4660.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });
    }

}
