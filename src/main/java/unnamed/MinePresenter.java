/*
 * Backs the "mine" page. loadAuthCount fetches the number of completed certifications and writes
 * it, together with the stored user's name, into the card model the view binds to. The click
 * handlers only open other screens by route.
 */
package unnamed;

import android.view.View;

import com.eldatro.loan.network.api.UserService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的页面
 */
public class MinePresenter {

    private MineCertificationCardModel info;

    public MinePresenter() {
        info = new MineCertificationCardModel();
    }

    public MineCertificationCardModel getInfo() {
        return info;
    }

    /**
     * 用户已完成的认证项数量
     */
    public void loadAuthCount() {
        ApiClient
                .create(UserService.class)
                .getAuthCount()
                .enqueue(new NetworkCallback<ApiResponse<ConfigItem>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<ConfigItem>> call, Response<ApiResponse<ConfigItem>> response) {
                        // The name comes from the locally stored UserInfo2 at the moment the
                        // response arrives, not from the response, so it reflects the most recent
                        // login data.
                        info.setTitle(DataStore.getInstance().get(UserInfo2.class).getUserName());
                        // The response's init value is what the card shows as the certified
                        // amount.
                        info.setCertifiedAmount(response.body().getData().getInit());
                    }
                });
    }

    /**
     * 我的信用
     */
    public void onCreditClick(View view) {
        Router.getInstance().build("/factory/user/creditCenter").navigate();
    }

    /**
     * 中奖记录
     */
    public void onWinningClick(View view) {
        Router.getInstance().build("/factory/order/winningList").navigate();
    }

    /**
     * 设置
     */
    public void onSettingClick(View view) {
        Router.getInstance().build("/factory/user/setting").navigate();
    }

}
