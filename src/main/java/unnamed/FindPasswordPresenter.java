/*
 * Drives the first step of password recovery. The form starts with the phone passed in and
 * collects the SMS code typed by the user, and onNextClick checks both locally before verifyCode
 * sends them in a signed request. Only a server state of "10" moves on to the reset-password
 * screen, carrying phone and code; any other state shows the server's message and the user stays
 * here.
 */
package unnamed;

import android.view.View;

import com.eldatro.loan.R;
import com.eldatro.loan.network.api.UserService;
import com.eldatro.loan.utils.ValidateUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 找回密码
 */
public class FindPasswordPresenter {

    private TextInputViewModel form;

    public FindPasswordPresenter(String phone) {
        form = new TextInputViewModel();
        form.setInput(phone);
    }

    public TextInputViewModel getForm() {
        return form;
    }

    /**
     * 下一步校验验证码
     */
    public void onNextClick(final View view) {
        if (!ValidateUtils.isValidPhone(form.getInput())) {
            ToastUtil.show(R.string.validate_phone);
            return;
        }
        if (!ValidateUtils.isValidSmsCode(form.getText())) {
            ToastUtil.show(R.string.validate_code);
            return;
        }
        verifyCode(view);
    }

    /**
     * 校验验证码
     */
    private void verifyCode(final View view) {
        // The type goes into both the request body and the signed text, so the two must carry the
        // same value for the server to accept the signature.
        String type = "findReg";
        // 请求签名：密钥 + 手机号 + 类型 + 验证码 的 MD5
        String signMsg = HashUtils.digest(HashUtils.HashAlgorithm.MD5, "YOUR_SIGN_KEY" + form.getInput() + type + form.getText());
        SignRequest request = new SignRequest();
        request.setPhone(form.getInput());
        request.setVcode(form.getText());
        request.setType(type);
        request.setSignMsg(signMsg);
        ApiClient.create(UserService.class).checkCode(request).enqueue(new NetworkCallback<ApiResponse<CodeCheckResult>>() {
            @Override
            public void onSuccess(Call<ApiResponse<CodeCheckResult>> call, Response<ApiResponse<CodeCheckResult>> response) {
                String state = response.body().getData().getState();
                // The reset screen is opened for a result with request code 4660, and both phone
                // and code are forwarded because that screen signs them again in its own request.
                if ("10".equals(state)) {
                    // 进入重设密码页面
                    Router.getInstance().build("/factory/user/resetPassword")
                            .withString("id", form.getInput())
                            .withString("code", form.getText())
                            .navigateForResult(ViewUtils.getActivity(view), 4660);
                    return;
                }
                ToastUtil.show(response.body().getData().getMessage());
            }
        });
    }
}
