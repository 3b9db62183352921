/*
 * Changes the logged-in user's password. onConfirmClick runs the form checks in a fixed order and
 * stops at the first failure with its own toast; then submitModify sends the old and new password.
 * On success the server message is shown and the user is logged out, so they must sign in again.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.eldatro.loan.R;
import com.eldatro.loan.network.api.UserService;
import com.eldatro.loan.utils.ValidateUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 修改密码
 */
public class ModifyPasswordPresenter {

    private ModifyPasswordFormModel form;

    public ModifyPasswordPresenter() {
        form = new ModifyPasswordFormModel();
    }

    /**
     * 确定
     */
    public void onConfirmClick(final View view) {
        // 1.验证旧密码不为空
        if (TextUtils.isEmpty(form.getOldPassword())) {
            ToastUtil.show(R.string.modify_password_old_hint);
            return;
        }

        // 2.验证新密码不为空
        if (TextUtils.isEmpty(form.getNewPassword())) {
            ToastUtil.show(R.string.modify_password_new_hint);
            return;
        }

        // 3.验证确认密码不为空
        if (TextUtils.isEmpty(form.getConfirmPassword())) {
            ToastUtil.show(R.string.modify_password_confirm_hint);
            return;
        }

        // 4.验证密码不一致
        if (!form.getConfirmPassword().equals(form.getNewPassword())) {
            ToastUtil.show(R.string.validate_password_different);
            return;
        }

        // 5.验证密码格式
        if (!ValidateUtils.isValidPassword(form.getNewPassword())) {
            ToastUtil.show(R.string.validate_password);
            return;
        }

        // 6.通过修改密码接口
        submitModify(view);
    }

    /**
     * 确定
     */
    private void submitModify(final View view) {
        // Only the old and new password reach the server; the confirmation stays local.
        ModifyPasswordRequest request = new ModifyPasswordRequest();
        request.setOldPwd(form.getOldPassword());
        request.setNewPwd(form.getNewPassword());
        ApiClient.create(UserService.class).modifyPassword(request).enqueue(new NetworkCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtil.show(response.body().getMsg());
                LoginHelper.logout(ViewUtils.getActivity(view));
            }
        });
    }


    public ModifyPasswordFormModel getForm() {
        return form;
    }

}
