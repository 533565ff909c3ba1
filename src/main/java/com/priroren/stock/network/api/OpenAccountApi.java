/*
 * Calls the account-opening service. It reads order info and opening messages through query
 * parameters, and posts caller-built bodies for ID recognition, futures account opening and stock
 * opening info. Each call returns an Observable of the raw response text.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * OpenAccountApi 开户相关 api
 */

public interface OpenAccountApi {

    /**
     * Leading "/" paths resolve from the host root, since the base has no path of its own.
     */
    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "onboarding.example";

    //获取单id信息接口
    @GET("/embed/api/submitInfo2.ashx")
    io.reactivex.Observable<String> getSubmitInfo(@Query("orderNo") String orderNo, @Query("source") String source);

    //证件识别结构化接口
    @POST("/embed/api/getIDInfo.ashx")
    io.reactivex.Observable<String> getIdInfo(@Body RequestBody requestBody);

    /**
     * 开期货账户
     */
    @POST("/embed/api/futureopenaccount.ashx")
    io.reactivex.Observable<String> openFutureAccount(@Body RequestBody requestBody);

    /**
     * Although the method is named get, it sends a POST that carries the caller's RequestBody.
     */
    @POST("/embed/api/stockopeninfo.ashx")
    io.reactivex.Observable<String> getStockOpenInfo(@Body RequestBody requestBody);

    /**
     * code and source are query parameters, and a null one is left out of the URL.
     */
    @GET("/embed/api/openmessage.ashx")
    io.reactivex.Observable<String> getOpenMessage(@Query("code") String code, @Query("source") String source);
}
