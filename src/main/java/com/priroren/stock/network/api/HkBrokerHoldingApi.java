/*
 * Fetches Hong Kong broker shareholding data for a symbol or a participant: the top-ten brokers
 * over a number of days, a participant's details, the participant's holding changes up to an end
 * time, and holding rates. Each method returns an Observable of its own JsonResp entity. The
 * Retrofit instance therefore needs a converter that can build those types from the response.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.JsonRespHKBrokerShareHoldingChange;
import com.priroren.stock.data.entity.JsonRespHKBrokerShareHoldingDetail;
import com.priroren.stock.data.entity.JsonRespHKBrokerShareHoldingRate;
import com.priroren.stock.data.entity.JsonRespHKBrokerShareHoldingTopTen;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Query keys are sent exactly as spelled, including the lowercase "usertoken" and "endtime", so
 * changing their case changes the request the server receives. days is a String, so the caller
 * supplies its exact text form.
 */
public interface HkBrokerHoldingApi {


    /**
     * Ends in "/" and every path here is relative. Used as the base, it gives a URL such as
     * host/api/HKBrokerShareHolding/Rate?usertoken=…&symbol=… for
     * getHKBrokerShareHoldingStockRate.
     */
    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "quote.example/";

    /**
     * 获取经纪排名前十
     */
    @GET("api/HKBrokerShareHolding/topten")
    io.reactivex.Observable<JsonRespHKBrokerShareHoldingTopTen> getBrokerShareHoldingTopTen(@Query("usertoken") String usertoken,
                                                                      @Query("symbol") String symbol,
                                                                      @Query("days") String days);

    /**
     * 获取详情
     */
    @GET("api/HKBrokerShareHolding/detail")
    io.reactivex.Observable<JsonRespHKBrokerShareHoldingDetail> detail(@Query("usertoken") String usertoken,
                                                                      @Query("participantID") String participantID);


    /**
     * 经纪持股变化
     */
    @GET("api/HKBrokerShareHolding/Change")
    io.reactivex.Observable<JsonRespHKBrokerShareHoldingChange> change(@Query("usertoken") String usertoken,
                                                                      @Query("symbol") String symbol,
                                                                      @Query("participantID") String participantID,
                                                                         @Query("endtime") String endTime);


    /**
     * 经纪持股比例
     */
    @GET("api/HKBrokerShareHolding/Rate")
    io.reactivex.Observable<JsonRespHKBrokerShareHoldingRate> getHKBrokerShareHoldingStockRate(@Query("usertoken") String usertoken,
                                                                      @Query("symbol") String symbol);


}
