/*
 * Click handlers for a user centre screen. It builds a user name model once from the stored user
 * info, routes to the password page, asks for logout confirmation, and fetches a config list to
 * open the agreement page in a web view.
 */
package unnamed;

import android.view.View;

import com.eldatro.loan.common.CommonConstants;
import com.eldatro.loan.network.api.CommonService;
import com.eldatro.loan.utils.LoadingDialogUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 个人中心
 */
public class UserCenterHandler {
    private UserNameModel userModel;

    public UserCenterHandler() {
        userModel = new UserNameModel();
        // The name is copied once at construction, so later changes to the stored user info do not
        // reach this model.
        userModel.setUserName(DataStore.getInstance().get(UserInfo2.class).getUserName());
    }



    public void onModifyPasswordClick(View view) {
        Router.getInstance().build("/factory/user/modifyPassword").navigate();
    }

    public void onLogoutClick(View view) {
        LoginHelper.confirmLogout(ViewUtils.getActivity(view));
    }

    /**
     * The request runs asynchronously with a loading dialog handed to the callback. Nothing opens
     * if the list is null or no item's code matches.
     */
    public void onAgreementClick(final View view) {
        ApiClient.create(CommonService.class)
                .h5List()
                .enqueue(new NetworkCallback<ApiResponse<ListHolder<ConfigItem>>>(new LoadingDialogUtils().createLoadingDialog(view.getContext())) {
                    @Override
                    public void onSuccess(Call<ApiResponse<ListHolder<ConfigItem>>> call, Response<ApiResponse<ListHolder<ConfigItem>>> response) {
                        List<ConfigItem> list = response.body().getData().getList();
                        if(list != null) {
                            for(ConfigItem item : list) {
                                // The first item whose code equals WEB_VIEW_CODE wins and break
                                // stops the scan. Its name becomes the page title and its value is
                                // appended to the fixed base URL.
                                if(CommonConstants.WEB_VIEW_CODE.equals(item.getCode())) {
                                    Router.getInstance().build("/factory/common/webView")
                                            .withString("title", item.getName())
                                            .withString("url", "http://api.example/" + item.getValue())
                                            .navigate();
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    public UserNameModel getUserModel() {
        return userModel;
    }
}
