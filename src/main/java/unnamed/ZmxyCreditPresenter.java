/*
 * Opens the Zmxy credit web page and holds the status passed in. Config switch 1 chooses the
 * route. When it is enabled, a token request must succeed before the score request that returns
 * the page URL. Otherwise a single authorize request returns the URL. Either way the URL opens in
 * the common web view with the Zmxy title.
 */
package unnamed;

import android.view.View;

import com.eldatro.loan.R;
import com.eldatro.loan.common.AppConfig;
import com.eldatro.loan.network.api.UserService;

import retrofit2.Call;
import retrofit2.Response;

public class ZmxyCreditPresenter {
    /**
     * Holds only the status given to the constructor; nothing in this class changes it later.
     */
    private ZhimaAuthModel zmxyAuth = new ZhimaAuthModel();

    public ZmxyCreditPresenter(String status) {
        zmxyAuth.setStatus(status);
    }

    public void openZmxyPage(View view) {
        // The switch is read on every click, so a config change takes effect on the next tap.
        if (AppConfig.isEnabled(1)) {
            ApiClient.create(UserService.class)
                    .getToken()
                    .enqueue(new NetworkCallback<ApiResponse>() {
                        @Override
                        public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                            // The score request is sent only from the token callback, so it runs
                            // after the token request succeeds; the token reply's body is not
                            // read.
                            ApiClient.create(UserService.class)
                                    .getScore()
                                    .enqueue(new NetworkCallback<ApiResponse<FundPageInfo>>() {
                                        @Override
                                        public void onSuccess(Call<ApiResponse<FundPageInfo>> call, Response<ApiResponse<FundPageInfo>> response) {
                                            // A missing body or missing data ends the flow without
                                            // navigating.
                                            if (response.body() == null || response.body().getData() == null) {
                                                return;
                                            }
                                            Router.getInstance()
                                                    .build("/factory/common/webView")
                                                    .withString("title", ResourceUtils.getString(R.string.credit_zmxy_title))
                                                    .withString("url", response.body().getData().getUrl())
                                                    .navigation();
                                        }
                                    });
                        }
                    });
        } else {
            ApiClient.create(UserService.class)
                    .authorize()
                    .enqueue(new NetworkCallback<ApiResponse<FundPageInfo>>() {
                        @Override
                        public void onSuccess(Call<ApiResponse<FundPageInfo>> call, Response<ApiResponse<FundPageInfo>> response) {
                            // Uses the same guard as the score branch, so a reply with no URL
                            // opens nothing.
                            if (response.body() == null || response.body().getData() == null) {
                                return;
                            }
                            Router.getInstance()
                                    .build("/factory/common/webView")
                                    .withString("title", ResourceUtils.getString(R.string.credit_zmxy_title))
                                    .withString("url", response.body().getData().getUrl())
                                    .navigation();
                        }
                    });
        }
    }

    public ZhimaAuthModel getZmxyAuth() {
        return zmxyAuth;
    }
}
