/*
 * Fetches the confirm-order data for one goods id and shows the price, the name and one row per
 * stage plan. On confirm it submits the order and routes by the returned state: waiting opens the
 * result screen with type 0, failed opens it with type 1, and success opens the payment screen
 * with the whole record. Any other state opens nothing. The submit request combines values from
 * the order model with the current location from LocationHelper.
 */
package unnamed;

import android.view.View;

import com.eldatro.loan.network.api.MallService;
import com.eldatro.loan.utils.LoadingDialogUtils;
import com.eldatro.loan.utils.MoneyFormatter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class OrderConfirmPresenter {
    private OrderActionModel orderModel;
    private String goodsId;

    public OrderConfirmPresenter(String id) {
        goodsId = id;
        orderModel = new OrderActionModel();
        loadOrder();
    }

    /**
     * Unlike submitOrder, this callback is built without a loading dialog.
     */
    public void loadOrder() {
        ApiClient.create(MallService.class)
                .getOrderConfirm(goodsId)
                .enqueue(new NetworkCallback<ApiResponse<GoodsDetail>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<GoodsDetail>> call, Response<ApiResponse<GoodsDetail>> response) {
                        GoodsDetail data = response.body().getData();

                        bindOrder(data);
                    }
                });
    }

    private void bindOrder(GoodsDetail data) {
        // A new list is built on each call, so reloading replaces the rows instead of appending to
        // them.
        ArrayList<RepayItem> repayItems = new ArrayList<>();

        // Each stage plan becomes one row: stages as the description, deadline as the prompt, and
        // money formatted by MoneyFormatter as the amount.
        for (StagePlan item : data.getMallGoodsStagList()) {
            RepayItem repayItem = new RepayItem();

            repayItem.setDesc(item.getStages());
            repayItem.setPrompt(item.getDeadline());
            repayItem.setAmount(MoneyFormatter.formatMoney(item.getMoney()));
            repayItems.add(repayItem);
        }

        orderModel.setPrice(data.getPrice());
        orderModel.setName(data.getName());
        orderModel.setRepayInfo(repayItems);
    }

    public void onConfirmClick(View v) {
        submitOrder(v);
    }

    private void submitOrder(View v) {
        CommitOrderRequest request = new CommitOrderRequest();

        request.setAddress(LocationHelper.getInstance().getAddress());
        request.setAmount(orderModel.getRawPrice());
        request.setCoordinate(LocationHelper.getInstance().getLatLngString());
        request.setGoodsId(goodsId);
        request.setGoodsName(orderModel.getName());
        request.setNickName(orderModel.getRoleName());
        request.setTradePwd("123456");

        ApiClient.create(MallService.class)
                .commitOrder(request)
                .enqueue(new NetworkCallback<ApiResponse<ApplyRecord>>(new LoadingDialogUtils().createLoadingDialog(v.getContext())) {
                    @Override
                    public void onSuccess(Call<ApiResponse<ApplyRecord>> call, Response<ApiResponse<ApplyRecord>> response) {
                        ApplyRecord data = response.body().getData();
                        String orderId = data.getId();

                        // States are checked in this order, and the first match decides the route.
                        if (data.isWaiting()) {
                            Router.getInstance().build("/factory/mall/operateResult")
                                    .withString("type", "0")
                                    .withString("id", orderId)
                                    .navigate();
                        } else if (data.isFailed()) {
                            Router.getInstance().build("/factory/mall/operateResult")
                                    .withString("type", "1")
                                    .withString("id", orderId)
                                    .navigate();
                        } else if (data.isSucceed()) {
                            // The record itself goes to the payment screen, where
                            // OrderPaymentPresenter builds its rows from it.
                            Router.getInstance().build("/factory/mall/orderPayment")
                                    .withObject("data", data)
                                    .navigate();
                        }
                    }
                });
    }

    public OrderActionModel getOrderModel() {
        return orderModel;
    }
}
