/*
 * Loads one order's detail and maps it onto an OrderDetailModel that the detail screen binds to.
 * The constructor starts the request at once, and the async success callback fills the model. It
 * sets the order fields, a status icon chosen from the status, repayment rows unless the order is
 * cancelled or failed, and finally the two action buttons. The click handlers read the button
 * types, id and contract URL back from that model, so they depend on a completed load.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.eldatro.loan.R;
import com.eldatro.loan.network.api.OrderService;
import com.eldatro.loan.utils.MoneyFormatter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class OrderDetailPresenter {
    private OrderDetailModel detailModel;

    public OrderDetailPresenter(String id) {
        detailModel = new OrderDetailModel();
        // loadDetail is public, so the order can be loaded again; each success overwrites the same
        // model.
        loadDetail(id);
    }

    public void loadDetail(String id) {
        ApiClient.create(OrderService.class).getOrderDetail(id)
            .enqueue(new NetworkCallback<ApiResponse<OrderDetailResponse>>() {
                @Override
                public void onSuccess(Call<ApiResponse<OrderDetailResponse>> call,
                                      Response<ApiResponse<OrderDetailResponse>> response) {
                    OrderDetailResponse detail = response.body().getData();
                    bindDetail(detail);
                }
            });
    }

    private void bindDetail(OrderDetailResponse detail) {
        detailModel.setId(detail.getMallOrder().getId());
        detailModel.setNo(detail.getMallOrder().getOrderNo());
        detailModel.setPrice(detail.getMallOrder().getGoodsPrice());
        detailModel.setName(detail.getMallOrder().getGoodsName());
        detailModel.setRoleName(detail.getMallOrder().getNickName());
        detailModel.setStatus(detail.getMallOrder().getState());
        detailModel.setListStateStr(detail.getMallOrder().getListStateStr());
        detailModel.setContractUrl(detail.getMallOrder().getUrl());
        // Must follow the field setters, because getStatusIcon reads the model's isCancel,
        // isWaiting and isFailed.
        detailModel.setStatusIcon(getStatusIcon());
        // Cancelled or failed orders get no rows. setRepayInfo is then not called, so rows from an
        // earlier load remain.
        if (!detailModel.isCancel() && !detailModel.isFailed()) {
            ArrayList<RepayItem> items = new ArrayList<>();
            for (RepayStage stage : detail.getMallOrderRepay()) {
                RepayItem item = new RepayItem();
                // Joins the stage and its state text with a full-width colon. For example, stages
                // "1/3" and stateStr "paid" give "1/3：paid".
                item.setStep(stage.getStages() + "\uff1a" + stage.getStateStr());
                item.setPrompt("");
                // A stage in state "10" shows only its formatted amount. Every other state uses
                // the order_detail_repay template with the amount and the amount already repaid.
                item.setAmount("10".equals(stage.getState()) ?
                    MoneyFormatter.format(stage.getAmount()) : ResourceUtils.getString(R.string.order_detail_repay,
                        MoneyFormatter.format(stage.getAmount()),
                        MoneyFormatter.format(stage.getAlreadyRepayAmount())));
                item.setCurrentNote(stage.isCurrentNode());
                // A penalty that parses exactly to zero gives an empty line. A nonzero penalty
                // fills the order_detail_fine template with the penalty and the amount paid,
                // except in state "10", where the line is also empty.
                if (PriceFormatter.toDouble(stage.getPenaltyAmout()) ==  0) {
                    item.setPenalty("");
                } else {
                    item.setPenalty("10".equals(stage.getState()) ?
                        "" : ResourceUtils.getString(R.string.order_detail_fine,
                            MoneyFormatter.format(stage.getPenaltyAmout()),
                            MoneyFormatter.format(stage.getAlreadyPenaltyAmout())));
                }
                // For a waiting order, desc repeats the step text. Otherwise state "10" shows the
                // bare repay time, and other states wrap it in order_detail_date.
                item.setDesc(detailModel.isWaiting() ? stage.getStages() + "\uff1a" + stage.getStateStr()
                    : "10".equals(
                        stage.getState()) ? stage.getRepayTimeStr() : ResourceUtils.getString(
                            R.string.order_detail_date, stage.getRepayTimeStr()));
                items.add(item);
            }
            detailModel.setRepayInfo(items);
        }
        // Buttons are filled for every order, cancelled and failed ones included.
        OrderActions.getInstance().fillButtons(detail.getMallOrder().getButtons(), detailModel);
    }

    private Drawable getStatusIcon() {
        // Flags are tested in the order cancel, waiting, failed, so the first true one wins. A
        // model with none of them set gets a null icon.
        return detailModel.isCancel() ?
            ResourceUtils.getDrawable(R.drawable.icon_order_cancel) :
            detailModel.isWaiting() ? ResourceUtils.getDrawable(R.drawable.icon_order_waiting) :
                detailModel.isFailed() ? ResourceUtils.getDrawable(R.drawable.icon_order_failed) :
                    null;
    }

    /**
     * fillButtons stores the first button's action type in firstButtonType and the second's in
     * secondButtonType.
     */
    public void onFirstButtonClick(View v) {
        OrderActions.getInstance().onOrderButtonClick(v, detailModel.getFirstButtonType(), detailModel.getId(), detailModel.getContractUrl());
    }

    public void onSecondButtonClick(View v) {
        OrderActions.getInstance().onOrderButtonClick(v, detailModel.getSecondButtonType(), detailModel.getId(), detailModel.getContractUrl());
    }

    public OrderDetailModel getDetailModel() {
        return detailModel;
    }
}
