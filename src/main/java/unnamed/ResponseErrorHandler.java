package unnamed;

import com.eldatro.loan.R;
import com.eldatro.loan.network.api.UserService;
import com.eldatro.loan.utils.DialogUtils;

import retrofit2.Call;
import retrofit2.Response;

final class ResponseErrorHandler {
    static void handleError(final ApiResponse response, final Call originalCall, final NetworkCallback callback) {
        switch (response.getCode()) {
            case 410:
            case 413:
                DialogUtils.showDialog(AppContext.getContext(),
                        R.string.login_others,
                        R.string.dialog_cancel,
                        R.string.login_again,
                        new cn.pedant.SweetAlert.a() {
                            @Override
                            public void a(cn.pedant.SweetAlert.d dialog) {
                                dialog.a();
                                LoginHelper.logout(AppContext.getContext());
                            }
                        },
                        new cn.pedant.SweetAlert.a() {
                            @Override
                            public void a(cn.pedant.SweetAlert.d dialog) {
                                dialog.a();
                                LoginHelper.logout(AppContext.getContext());
                                ARouterNavigator.getInstance().build("/factory/user/login").navigate();
                            }
                        });
                break;
            case 411:
                UserInfo2 userInfo = DataStore.getInstance().get(UserInfo2.class);
                if (userInfo != null) {
                    UserService userService = ApiClient.createService(UserService.class);
                    userService.refreshToken(userInfo.getRefreshToken())
                            .enqueue(new NetworkCallback<ApiResponse<UserInfo2>>() {
                                @Override
                                public void onSuccess(Call<ApiResponse<UserInfo2>> call, Response<ApiResponse<UserInfo2>> response) {
                                    DataStore.getInstance().put(response.body().getData());
                                    originalCall.clone().enqueue(callback);
                                }
                            });
                    break;
                }
                // 没有可刷新的用户信息时，按需要重新登录处理
            case 412:
                LoginHelper.logout(AppContext.getContext());
                ARouterNavigator.getInstance().build("/factory/user/login").navigate();
                break;
            default:
                ToastUtil.show(response.getMsg());
        }
    }
}
