/*
 * Holds a fund status model. On click, it asks the server for a page address and opens that page
 * in the in-app web view, unless the status blocks it.
 */
package unnamed;

import android.view.View;

import com.eldatro.loan.R;
import com.eldatro.loan.network.api.UserService;

import retrofit2.Call;
import retrofit2.Response;

public class AccumulationFundPresenter {

    private AccumulationFundStatusModel model = new AccumulationFundStatusModel();

    public AccumulationFundPresenter(String status) {
        model.setStatus(status);
    }

    public void onAccumulationFundClick(View view) {
        // Status "20" or "30" makes the click do nothing. Any other value, null included, sends
        // the request.
        if (!"20".equals(model.getStatus())
                && !"30".equals(model.getStatus())) {
            ApiClient.create(UserService.class)
                    .accFundRequest()
                    .enqueue(new NetworkCallback<ApiResponse<FundPageInfo>>() {
                        @Override
                        public void onSuccess(Call<ApiResponse<FundPageInfo>> call,
                                              Response<ApiResponse<FundPageInfo>> response) {
                            // A missing body or data is ignored without notice, so no page opens
                            // and the user sees nothing.
                            if (response.body() != null && response.body().getData() != null) {
                                Router.getInstance().build("/factory/common/webView")
                                        .withString("title", ResourceUtils.getString(R.string.credit_accumulation_fund_credit_title))
                                        .withString("url", response.body().getData().getUrl())
                                        .navigation();
                            }
                        }
                    });
        }
    }

    public AccumulationFundStatusModel getModel() {
        return model;
    }
}
