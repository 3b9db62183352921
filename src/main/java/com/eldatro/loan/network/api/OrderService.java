/*
 * Declares the Retrofit endpoints for a user's mall orders. They cover a paged order list filtered
 * by a type string, cancel and detail, a paged winning list, a scratch-card pair that first
 * initializes and then saves for an id, and repayment. Every method is a form-encoded POST, so
 * each argument travels as a named form field.
 */
package com.eldatro.loan.network.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.ListHolder;
import unnamed.PayParams;
import unnamed.WinningRecord;
import unnamed.OrderDetailResponse;
import unnamed.MallOrderInfo;
import unnamed.LuckyGameInfo;
import unnamed.ApiResponse;

/**
 * Methods typed with the raw ApiResponse give callers only the wrapper's own fields and no typed
 * payload. doPayment's path starts with a slash, so Retrofit resolves it against the host root
 * instead of appending it to the base URL's path.
 */
public interface OrderService {
    //我的订单列表
    @FormUrlEncoded
    @POST("act/mall/myOrder/order.htm")
    Call<ApiResponse<ListHolder<MallOrderInfo>>> getOrderList(@Field("type") String type,
                                                              @Field("currentPage") int currentPage);

    //取消订单
    @FormUrlEncoded
    @POST("act/mall/myOrder/cancel.htm")
    Call<ApiResponse> cancelOrder(@Field("orderId") String orderId);

    //订单详情
    @FormUrlEncoded
    @POST("act/mall/order/details.htm")
    Call<ApiResponse<OrderDetailResponse>> getOrderDetail(@Field("id") String id);

    //中奖名单
    @FormUrlEncoded
    @POST("act/mall/lotteryRecord/list.htm")
    Call<ApiResponse<ListHolder<WinningRecord>>> getWinningList(@Field("currentPage") int current);

    //刮刮乐初始化
    @FormUrlEncoded
    @POST("act/mall/lotteryRecord/amount.htm")
    Call<ApiResponse<LuckyGameInfo>> scratchInit(@Field("id") String id);

    //刮得额度
    @FormUrlEncoded
    @POST("act/mall/lotteryRecord/save.htm")
    Call<ApiResponse> doScratch(@Field("id") String orderId,@Field("isBoud")boolean isBoud);

    //立即还款
    @FormUrlEncoded
    @POST("act/mall/repay/payment.htm")
    Call<ApiResponse<PayParams>> immediatePayment(@Field("orderId")String orderId);

    //还款成功
    @FormUrlEncoded
    @POST("/pay/lianlian/test/certifiedNotify.htm")
    Call<ApiResponse> doPayment(@Field("payOrderNo")String payOrderNo);


}
