/*
 * Tracks the phone credit status and opens the operator credit web page. With status "20" it polls
 * the user auth every 30 seconds and stores the returned phone state. openOperatorCredit reads
 * that state to decide whether to go on.
 */
package unnamed;

import android.view.View;

import com.eldatro.loan.R;
import com.eldatro.loan.network.api.UserService;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

public class OperatorCreditPresenter {
    private PhoneCreditStatusModel userAuth = new PhoneCreditStatusModel();
    /**
     * Created only for status "20"; for any other status it stays null.
     */
    public Timer refreshTimer;

    public OperatorCreditPresenter(String status) {
        userAuth.setStatus(status);
        if ("20".equals(status)) {
            refreshTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    queryUserAuth();
                }
            };
            // The first poll runs at once, then every 30000 ms on the timer's background thread;
            // each reply overwrites the status.
            refreshTimer.scheduleAtFixedRate(task, 0, 30000L);
        }
    }

    private void queryUserAuth() {
        ApiClient.create(UserService.class)
                .getUserAuth()
                .enqueue(new NetworkCallback<ApiResponse<UserAuthInfo>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<UserAuthInfo>> call, Response<ApiResponse<UserAuthInfo>> response) {
                        userAuth.setStatus(response.body().getData().getPhoneState());
                    }
                });
    }

    public void openOperatorCredit(View view) {
        // Status "20" or "30" makes the click do nothing. Any other status requests the page URL
        // and opens it on the web view route with the phone credit title.
        if ("20".equals(userAuth.getStatus()) ||
                "30".equals(userAuth.getStatus())) {
            return;
        }
        ApiClient.create(UserService.class)
                .operatorCredit()
                .enqueue(new NetworkCallback<ApiResponse<FundPageInfo>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<FundPageInfo>> call, Response<ApiResponse<FundPageInfo>> response) {
                        Router.getInstance()
                                .build("/factory/common/webView")
                                .withString("title", ResourceUtils.getString(R.string.credit_phone_title))
                                .withString("url", response.body().getData().getUrl())
                                .navigation();
                    }
                });
    }

    public PhoneCreditStatusModel getUserAuth() {
        return userAuth;
    }

}
