/*
 * Retrofit declarations for three POST trade endpoints, each sending a RequestContext as the body
 * and returning a String Observable.
 */
package com.teldavan.library.api;

import com.teldavan.library.network.RequestContext;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TradeApi {

    @POST("user/login.ashx")
    Observable<String> login(@Body RequestContext pRequestCtx);

    /**
     * 下委托单
     */
    @POST("order/order.ashx")
    Observable<String> placeOrder(@Body RequestContext request);

    /**
     * 买入页面详情
     */
    @POST("dlp/dlpbuypage.ashx")
    Observable<String> submitBuyPage(@Body RequestContext pRequestCtx);
}
