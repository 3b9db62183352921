/*
 * Runs a multi-step operator login through the operatorCollect request, keyed by a next-step type
 * kept in the form. The user fills the form. submitCaptcha checks it against the current step and
 * sends every field. The server's reply sets the next step, which decides whether the captcha
 * countdown restarts, a message shows, or the activity closes. The countdown button is wired at
 * construction to resend the captcha with the same account and password.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.rd.views.textView.TimeButton;
import com.eldatro.loan.R;
import com.eldatro.loan.network.api.UserService;

import retrofit2.Call;
import retrofit2.Response;

public class OperatorCollectPresenter {
    /**
     * Step types are compared with form.getAction() and with the server's next type; the resend
     * type is only sent, by resendCaptcha.
     */
    private String captchaType = "SUBMIT_CAPTCHA";
    private String resendCaptchaType = "RESEND_CAPTCHA";
    private String queryPwdType = "SUBMIT_QUERY_PWD";
    private VerificationStepModel form = new VerificationStepModel();
    private TimeButton timeButton;

    public OperatorCollectPresenter(TimeButton timeButton) {
        this.timeButton = timeButton;
        this.timeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendCaptcha(v);
            }
        });
    }

    private void resendCaptcha(View view) {
        // Uses the same account and password checks as submitCaptcha, so an account shorter than
        // 11 characters is rejected before any request.
        if (TextUtils.isEmpty(form.getAccount())) {
            ToastUtil.show(R.string.phone_account_hint);
        } else if (form.getAccount().length() < 11) {
            ToastUtil.show(R.string.phone_hint_step_1_error);
        } else if (TextUtils.isEmpty(form.getPassword())) {
            ToastUtil.show(R.string.phone_login_pwd_hint);
        } else {
            OperatorLoginRequest params = new OperatorLoginRequest();
            params.setOperatorAct(form.getAccount());
            params.setOperatorPas(form.getPassword());
            params.setNextType(resendCaptchaType);
            ApiClient.create(UserService.class)
                    .operatorCollect(params)
                    .enqueue(new NetworkCallback<ApiResponse<StepStatus>>() {
                        @Override
                        public void onSuccess(Call<ApiResponse<StepStatus>> call, Response<ApiResponse<StepStatus>> response) {
                            // The countdown restarts only after the server accepts the resend.
                            timeButton.reset();
                            timeButton.startCountDown();
                        }
                    });
        }

    }

    public void submitCaptcha(View view) {
        if (TextUtils.isEmpty(form.getAccount())) {
            ToastUtil.show(R.string.phone_account_hint);
        } else if (form.getAccount().length() < 11) {
            ToastUtil.show(R.string.phone_hint_step_1_error);
        } else if (TextUtils.isEmpty(form.getPassword())) {
            ToastUtil.show(R.string.phone_login_pwd_hint);
        } else if ((captchaType.equals(form.getAction()) ||
                queryPwdType.equals(form.getAction())) &&
                TextUtils.isEmpty(form.getCaptcha())) {
            ToastUtil.show(R.string.phone_code_hint);
        } else if (queryPwdType.equals(form.getAction()) && TextUtils.isEmpty(form.getQueryPassword())) {
            ToastUtil.show(R.string.phone_search_hint);
        } else {
            submitOperatorCollect(view);
        }
    }

    private void submitOperatorCollect(View view) {
        OperatorLoginRequest params = new OperatorLoginRequest();
        params.setOperatorAct(form.getAccount());
        params.setOperatorPas(form.getPassword());
        params.setCaptcha(form.getCaptcha());
        params.setNextType(form.getAction());
        params.setQueryPwd(form.getQueryPassword());
        ApiClient.create(UserService.class)
                .operatorCollect(params)
                .enqueue(new NetworkCallback<ApiResponse<StepStatus>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<StepStatus>> call, Response<ApiResponse<StepStatus>> response) {
                        StepStatus stepStatus = response.body().getData();
                        // The returned next type becomes the form's action, so the next
                        // submitCaptcha checks against it.
                        form.setAction(stepStatus.getNextType());
                        if (stepStatus.isFinish()) {
                            ToastUtil.show(response.body().getMsg());
                            AppContext.finishCurrentActivity();
                        } else {
                            // A new captcha step restarts the countdown and clears the old
                            // captcha. A query-password step shows nothing. Any other unfinished
                            // step shows the server message.
                            if (captchaType.equals(stepStatus.getNextType())) {
                                timeButton.reset();
                                timeButton.startCountDown();
                                form.setCaptcha("");
                            } else if (!queryPwdType.equals(stepStatus.getNextType())) {
                                ToastUtil.show(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    public VerificationStepModel getForm() {
        return form;
    }
}
