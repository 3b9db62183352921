/*
 * Declares three Retrofit GET endpoints that take no parameters. Each returns its list of
 * ConfigItem values inside ApiResponse<ListHolder<ConfigItem>>, and a returned Call sends nothing
 * until it is executed or enqueued.
 */
package com.eldatro.loan.network.api;

import retrofit2.Call;
import retrofit2.http.GET;

import unnamed.ConfigItem;
import unnamed.ListHolder;
import unnamed.ApiResponse;

public interface CommonService {
    /**
     * 获取常量：h5
     */
    @GET("h5/list.htm")
    Call<ApiResponse<ListHolder<ConfigItem>>> h5List();

    /**
     * 获取常量：remark
     */
    @GET("remark/list.htm")
    Call<ApiResponse<ListHolder<ConfigItem>>> remarkList();

    /**
     * 获取常量:protocol
     */
    @GET("protocol/list.htm")
    Call<ApiResponse<ListHolder<ConfigItem>>> protocolList();

}
