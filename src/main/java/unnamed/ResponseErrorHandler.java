/*
 * Acts on the API error code of a failed response; NetworkCallback.onFailure calls it with the
 * original call and callback. Depending on the code, it asks the user to log in again, refreshes
 * the token and replays the request, forces a logout to the login page, or shows the server
 * message. The replay reuses the original callback, so the caller receives the retried result
 * through its usual methods.
 */
package unnamed;

import com.eldatro.loan.R;
import com.eldatro.loan.network.api.UserService;
import com.eldatro.loan.utils.DialogUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Response;

final class ResponseErrorHandler {
    static void handleError(final ApiResponse response, final Call originalCall, final NetworkCallback callback) {
        switch (response.getCode()) {
            case 410:
            case 413:
                // Both dialog listeners log out; only the second one also opens the login route.
                DialogUtils.showDialog(AppContext.getCurrentActivity(),
                        R.string.login_others,
                        R.string.dialog_cancel,
                        R.string.login_again,
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                dialog.dismissWithAnimation();
                                LoginHelper.logout(AppContext.getCurrentActivity());
                            }
                        },
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                dialog.dismissWithAnimation();
                                LoginHelper.logout(AppContext.getCurrentActivity());
                                Router.getInstance().build("/factory/user/login").navigate();
                            }
                        });
                break;
            case 411:
                UserInfo2 userInfo = DataStore.getInstance().get(UserInfo2.class);
                if (userInfo != null) {
                    UserService userService = ApiClient.create(UserService.class);
                    // The refresh callback is built without a dialog, paging or state, so a failed
                    // refresh only reaches NetworkCallback's shared error handling.
                    userService.refreshToken(userInfo.getRefreshToken())
                            .enqueue(new NetworkCallback<ApiResponse<UserInfo2>>() {
                                @Override
                                public void onSuccess(Call<ApiResponse<UserInfo2>> call, Response<ApiResponse<UserInfo2>> response) {
                                    UserInfo2 newInfo = response.body().getData();
                                    // 保留登录时写入的用户名和手机号
                                    newInfo.setUserName(userInfo.getUserName());
                                    newInfo.setMobile(userInfo.getMobile());
                                    DataStore.getInstance().put(newInfo);
                                    // A Retrofit call runs only once, so a clone is enqueued with
                                    // the original callback. The new user info is stored first, so
                                    // the replay is signed with the new token.
                                    originalCall.clone().enqueue(callback);
                                }
                            });
                    // The break sits inside the if, so with no stored user control falls through
                    // to the 412 case.
                    break;
                }
                // 没有可刷新的用户信息时，按需要重新登录处理
            case 412:
                LoginHelper.logout(AppContext.getCurrentActivity());
                Router.getInstance().build("/factory/user/login").navigate();
                break;
            default:
                // Every other code only shows the server's message.
                ToastUtil.show(response.getMsg());
        }
    }
}
