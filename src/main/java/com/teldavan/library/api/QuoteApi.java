/*
 * Retrofit declarations for quote data: paired Hong Kong and US endpoints for getdishbystep, kline
 * and stock share data, plus one POST carrying a RequestContext body. Each call returns an RxJava
 * Observable, so no request runs until something subscribes to it.
 */
package com.teldavan.library.api;

import com.teldavan.library.data.model.DetailFiveData;
import com.teldavan.library.network.RequestContext;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface QuoteApi {
    

    /**
     * The Java parameter level is sent under the query name step. The device id travels with
     * strictDevice.
     */
    @GET("hkquote/quotedata/getdishbystep.ashx")
    Observable<DetailFiveData> getHkDishByStep(@Query("code") String code, @Query("step") int level, @Query("start") int start, @Query("end") int end,
                                      @Query("stockMarket") String stockMarket, @Query("strictDevice") int strictDevice, @Query("deviceid") String deviceId
    );

    /**
     * A leading slash makes Retrofit resolve this path against the host root rather than under the
     * base URL's path. The US stock share path below works the same way.
     */
    @GET("/usquote/quotedata/kline.ashx")
    Observable<String> getUsKline(@Query("count") int count, @Query("code") String code, @Query("type") int type, @Query("ex") int ex, @Query("start") String start
    );

    @GET("/usquote/quotedata/stockshare.ashx")
    Observable<String> getUsStockShare(@Query("code") String pStockCode, @Query("type") int pType, @Query("deviceid") String deviceId,
                              @Query("strictDevice") int strictDevice, @Query("auto") int auto);

    @GET("hkquote/quotedata/kline.ashx")
    Observable<String> getHkKline(@Query("count") int count, @Query("code") String code, @Query("type") int type, @Query("ex") int ex, @Query("start") String start
    );

    @GET("hkquote/quotedata/stockshare.ashx")
    Observable<String> getHkStockShare(@Query("code") String pStockCode, @Query("type") int pType, @Query("deviceid") String deviceId,
                              @Query("strictDevice") int strictDevice, @Query("auto") int auto);

    /**
     * Mirrors getHkDishByStep parameter for parameter; only the path prefix differs.
     */
    @GET("usquote/quotedata/getdishbystep.ashx")
    Observable<DetailFiveData> getUsDishByStep(@Query("code") String code, @Query("step") int level, @Query("start") int start, @Query("end") int end,
                                      @Query("stockMarket") String stockMarket, @Query("strictDevice") int strictDevice, @Query("deviceid") String deviceId
    );

    /**
     * Posts the given RequestContext as the request body.
     */
    @POST("dlp/dlpriskconfirm.ashx")
    Observable<String> postRiskConfirm(@Body RequestContext pRequestCtx);
}
