/*
 * Sends an SMS verification code request and drives a countdown button from the outcome. An
 * invalid phone shows a toast and resets the button without sending anything. Otherwise the
 * countdown starts only when the server reports state "10", and an HTTP error or a network failure
 * resets the button.
 */
package unnamed;

import com.rd.views.textView.TimeButton;
import com.eldatro.loan.R;
import com.eldatro.loan.network.api.UserService;
import com.eldatro.loan.utils.ValidateUtils;

import retrofit2.Call;
import retrofit2.Response;

public class SmsCodeSender {

    public static void sendSmsCode(final TimeButton button, String phone, String codeType) {
        if (!ValidateUtils.isValidPhone(phone)) {
            ToastUtil.show(R.string.validate_phone);
            button.reset();
        } else {
            ApiClient.create(UserService.class).getSmsCode(phone, codeType)
                    .enqueue(new NetworkCallback<ApiResponse<CodeCheckResult>>() {
                        @Override
                        public void onSuccess(Call<ApiResponse<CodeCheckResult>> call, Response<ApiResponse<CodeCheckResult>> response) {
                            if ("10".equals(response.body().getData().getState())) {
                                button.startCountDown();
                            }
                            // The server message is shown whatever the state, so a refused request
                            // still displays its text.
                            ToastUtil.show(response.body().getData().getMessage());
                        }

                        @Override
                        public void handleUnsuccessful(Call<ApiResponse<CodeCheckResult>> call, Response<ApiResponse<CodeCheckResult>> response) {
                            super.handleUnsuccessful(call, response);
                            // The base handling runs first, then the button is reset so the user
                            // can request a code again.
                            button.reset();
                        }

                        @Override
                        public void onFailure(Call<ApiResponse<CodeCheckResult>> call, Throwable t) {
                            super.onFailure(call, t);
                            // The base failure handling runs first; resetting the button keeps it
                            // from staying stuck without a countdown.
                            button.reset();
                        }
                    });
        }
    }
}
