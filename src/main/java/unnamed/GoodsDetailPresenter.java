/*
 * Loads one product's detail by id and turns the user's buy tap into a verification prompt, a
 * pending-order prompt or the order-confirm screen. The constructor starts the request at once. On
 * success, bindDetail keeps the response in productDetail and copies the goods fields into the
 * view model the screen binds to. onBuyClick reads only productDetail, so it does nothing until
 * that response has arrived. Every screen it opens is reached through Router.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.eldatro.loan.R;
import com.eldatro.loan.network.api.MallService;
import com.eldatro.loan.utils.DialogUtils;
import com.eldatro.loan.utils.LoadingDialogUtils;

import retrofit2.Call;
import retrofit2.Response;

public class GoodsDetailPresenter {
    private String goodsId;
    private GoodsDetailViewModel viewModel;
    private OrderDetail productDetail;

    public GoodsDetailPresenter(String id) {
        goodsId = id;
        // The view model is built before loadDetail runs, so bindDetail always has a target when
        // the callback fires.
        viewModel = new GoodsDetailViewModel();
        loadDetail();
    }

    private void loadDetail() {
        // The callback gets a loading dialog on the current activity and overrides only onSuccess,
        // so failures are handled however NetworkCallback handles them.
        ApiClient.create(MallService.class)
                .getProductDetail(goodsId)
                .enqueue(new NetworkCallback<ApiResponse<OrderDetail>>(new LoadingDialogUtils().createLoadingDialog(AppContext.getCurrentActivity())) {
                    @Override
                    public void onSuccess(Call<ApiResponse<OrderDetail>> call, Response<ApiResponse<OrderDetail>> response) {
                        OrderDetail data = response.body().getData();

                        bindDetail(data);
                    }
                });
    }

    private void bindDetail(OrderDetail data) {
        // productDetail is stored first because it is both the flag onBuyClick checks and the
        // source of the auth, borrow and order fields.
        productDetail = data;
        viewModel.setPath(data.getGoodsDetail().getPath());
        viewModel.setName(data.getGoodsDetail().getName());
        viewModel.setPrice(data.getGoodsDetail().getPrice());
        viewModel.setInventory(data.getGoodsDetail().getInventory());
        viewModel.setPeople(data.getGoodsDetail().getPeople());
        viewModel.setDetail(data.getGoodsDetail().getDetail());
    }

    public void onBuyClick(View v) {
        // Until the detail has loaded there is nothing to buy
        if (productDetail == null) {
            return;
        }
        // 判断是否实名认证
        final Context activity = v.getContext();
        // The qualified flag arrives as a string, and ConvertUtils.isTrue decides whether it
        // counts as verified.
        final String qualified = productDetail.getAuth().getQualified();

        if (!ConvertUtils.isTrue(qualified)) {
            // Unverified users confirm first; the main screen is then opened with type 2 and the
            // credit center is pushed on top of it.
            DialogUtils.showConfirmDialog(activity, R.string.goods_identification_info, R.string.dialog_confirm, true, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    dialog.dismiss();

                    Router.getInstance().build("/factory/main").withInt("type", 2).navigate();
                    Router.getInstance().build("/factory/user/creditCenter").navigate();
                }
            });
        } else {
            // 判断是否有正在借款
            final boolean isBorrow = productDetail.isBorrow();

            // An ongoing loan blocks buying, and the remark from the response explains why.
            if (isBorrow) {// 有正在借款的
                String orderId = productDetail.getUnfinishOrderId();

                // Without an unfinished order id there is no order to open, so only the remark is
                // shown.
                if (TextUtils.isEmpty(orderId))
                {
                    DialogUtils.showMessageDialog(activity, productDetail.getRemark());
                } else {
                    DialogUtils.showConfirmDialog(activity, productDetail.getRemark(), ResourceUtils.getString(R.string.dialog_confirm), true, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            dialog.dismiss();

                            // Opens the main screen with type 1 and then the order detail; the
                            // order id is read again from productDetail at the moment of the
                            // click.
                            Router.getInstance().build("/factory/main").withInt("type", 1).navigate();
                            Router.getInstance().build("/factory/order/orderDetail").withString("id", productDetail.getUnfinishOrderId()).navigate();
                        }
                    });
                }
            } else {
                // Reached only when the user is verified and has no ongoing loan.
                goToOrderConfirm(v);
            }
        }
    }

    private void goToOrderConfirm(View v) {
        // Only goodsId is passed on; the view argument is not used.
        Router.getInstance().build("/factory/mall/orderConfirm")
                .withString("id", goodsId)
                .navigate();
    }

    public GoodsDetailViewModel getViewModel() {
        return viewModel;
    }
}
