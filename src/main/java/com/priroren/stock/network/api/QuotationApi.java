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
     * Ends in a slash and the paths below are relative, so they append to it. Path case differs
     * ("quotation" vs "Quotation"); servers that match paths case-sensitively would treat these as
     * different routes.
     */
    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "ticks.example/";

    //获取交易明细
    @GET("quotation/trade")
    io.reactivex.i<String> getTradeQuotation(@QueryMap Map<String, Object> map);

    //获取委托数据
    @GET("Quotation/order")
    io.reactivex.i<String> getOrderQuotation(@QueryMap Map<String, Object> map);

    //获取行情快照
    @GET("Quotation/snapshot")
    io.reactivex.i<String> getSnapshotQuotation(@QueryMap Map<String, Object> map);
}
