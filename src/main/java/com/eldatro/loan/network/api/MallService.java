/*
 * Declares the Retrofit endpoints for browsing and buying goods: home data, a category tree, a
 * paged leaf list, banners, goods detail, order confirmation and order commit. The form-encoded
 * methods send their arguments as named form fields. commitOrder instead sends a
 * CommitOrderRequest body through the configured converter. Every reply is wrapped in ApiResponse.
 */
package com.eldatro.loan.network.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.ListHolder;
import unnamed.BannerItem;
import unnamed.ApplyRecord;
import unnamed.OrderDetail;
import unnamed.HomeData;
import unnamed.GoodsDetail;
import unnamed.GoodsBase;
import unnamed.CategoryTree;
import unnamed.CommitOrderRequest;
import unnamed.ApiResponse;

public interface MallService {
    //商城首页
    @FormUrlEncoded
    @POST("mall/goods/goodsList.htm")
    Call<ApiResponse<HomeData>> goodsList(@Field("parentId") String parentId);

    //广告列表
    @POST("adver/banner.htm")
    Call<ApiResponse<ListHolder<BannerItem>>> getBanner();

    //商城列表
    @FormUrlEncoded
    @POST("mall/goods/index/goodsLeaf.htm")
    Call<ApiResponse<ListHolder<GoodsBase>>> getMallContent(@Field("parentId") String parentId,
                                                            @Field("currentPage") int currentPage);

    @POST("mall/goods/index.htm")
    Call<ApiResponse<CategoryTree>> getMallCategory();

    //商品详情
    @FormUrlEncoded
    @POST("act/mall/goods/detail.htm")
    Call<ApiResponse<OrderDetail>> getProductDetail(@Field("id") String id);

    //确定订单详情
    @FormUrlEncoded
    @POST("act/mall/myOrder/confirm.htm")
    Call<ApiResponse<GoodsDetail>> getOrderConfirm(@Field("goodsId") String id);

    //订单提交
    @POST("act/mall/myOrder/commit.htm")
    Call<ApiResponse<ApplyRecord>> commitOrder(@Body CommitOrderRequest request);
}
