/*
 * Fills a bank card form model from two asynchronous requests that start when the presenter is
 * constructed. One request supplies the card's bank, phone and number plus an agreed flag. The
 * other supplies a config list, from which one remark entry is picked. The two responses write
 * different model fields, so they may arrive in either order. A click handler opens the
 * card-adding screen for a result.
 */
package unnamed;

import android.view.View;

import com.eldatro.loan.common.CommonConstants;
import com.eldatro.loan.network.api.CommonService;
import com.eldatro.loan.network.api.UserService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BankCardPresenter {
    private BankCardFormModel model = new BankCardFormModel();

    public BankCardPresenter() {
        loadData();
    }

    private void loadData() {
        ApiClient.create(UserService.class)
                .getBankCardList()
                .enqueue(new NetworkCallback<ApiResponse<BankCardInfo>>() {
                    @Override
                    public void onSuccess(
                            Call<ApiResponse<BankCardInfo>> call,
                            Response<ApiResponse<BankCardInfo>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            bindBankCardInfo(response.body().getData());
                            // The agreed flag is true only when changeAble equals "10". Any other
                            // value, null included, sets it false.
                            if ("10".equals(response.body().getData().getChangeAble())) {
                                model.setAgreed(true);
                            } else {
                                model.setAgreed(false);
                            }
                        }
                    }
                });

        // This request runs in parallel with the card request, so the remark can appear before or
        // after the card details.
        ApiClient.create(CommonService.class)
                .remarkList()
                .enqueue(new NetworkCallback<ApiResponse<ListHolder<ConfigItem>>>() {
                    @Override
                    public void onSuccess(
                            Call<ApiResponse<ListHolder<ConfigItem>>> call,
                            Response<ApiResponse<ListHolder<ConfigItem>>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            List<ConfigItem> result = response.body().getData().getList();
                            bindRemarkList(result);
                        }
                    }
                });
    }

    private void bindBankCardInfo(BankCardInfo bankCardInfo) {
        model.setBank(bankCardInfo.getBank());
        model.setPhone(bankCardInfo.getPhone());
        model.setCardNo(bankCardInfo.getCardNo());
    }

    private void bindRemarkList(List<ConfigItem> list) {
        for (int i = 0; i < list.size(); i++) {
            // Each matching entry overwrites the remark, so with duplicates the last one in the
            // list wins. With no match, the remark keeps its previous value.
            if (CommonConstants.BANK_REMARK_CODE.equals(list.get(i).getCode())) {
                model.setRemark(list.get(i).getValue());
            }
        }
    }

    /**
     * Opens the card screen with type "1" and request code 1 on the view's activity, so the result
     * returns to that activity's onActivityResult.
     */
    public void onAddCardClick(View view) {
        Router.getInstance().build("/factory/user/creditBank")
                .withString("type", "1")
                .navigation(ViewUtils.getActivity(view), 1);
    }

    public BankCardFormModel getModel() {
        return model;
    }
}
