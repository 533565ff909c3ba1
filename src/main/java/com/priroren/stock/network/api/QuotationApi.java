/*
 * Fetches trade details, order data and snapshots. The query parameters are built entirely from
 * the caller's map, and each response is returned as raw text.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 行情接口
 */

public interface QuotationApi {

    /**
     * The paths differ in case ("quotation" and "Quotation"), are sent as written, and are
     * appended after the host.
     */
    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "ticks.example/";

    //获取交易明细
    @GET("quotation/trade")
    io.reactivex.Observable<String> getTradeData(@QueryMap Map<String, Object> map);

    //获取委托数据
    @GET("Quotation/order")
    io.reactivex.Observable<String> getOrderBook(@QueryMap Map<String, Object> map);

    //获取行情快照
    @GET("Quotation/snapshot")
    io.reactivex.Observable<String> getSnapshot(@QueryMap Map<String, Object> map);
}
