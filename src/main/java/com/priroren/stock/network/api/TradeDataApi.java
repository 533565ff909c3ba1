/*
 * Declares one Retrofit GET on a trading-data host. Its query is built entirely from the caller's
 * map, and it returns the raw response text.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface TradeDataApi {

    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "coreapi.trade-core.example/";


    @GET("/TradeData/TradeData/BuySellPoint")
    io.reactivex.Observable<String> getBuySellPoint(@QueryMap Map<String, Object> map);

}
