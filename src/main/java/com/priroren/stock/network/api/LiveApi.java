/*
 * Declares the live-room endpoints for Retrofit. Each returns an RxJava Observable of the raw
 * response text, which callers parse themselves. No request is sent until the Observable is
 * subscribed.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveApi {

    /**
     * This is built once, when the interface is initialized, so the text isTestHTTP returns at
     * that moment stays fixed for the process; the relative paths below are appended to it.
     */
    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "liveapi.broker-app.example/";

    //查看用户是否有直播间的权限

    @POST("api/v2.0/Live/authentication")
    io.reactivex.Observable<String> authenticateLive(@Query("roomId") long roomId);

    //直播间使用扩展功能
    @GET("api/v2/liveextention")
    io.reactivex.Observable<String> getLiveExtension(@Query("roomId") long roomId);

    //直播间扩展功能提示
    @GET("api/v2/livead/{roomId}")
    io.reactivex.Observable<String> getLiveAd(@Path("roomId") long roomId);

    //直播间信号量签名
    @GET("api/v2/live")
    io.reactivex.Observable<String> getLive(@Query("roomid") long roomId);

    //直播间签到
    @POST("api/v2/LiveSignIn")
    io.reactivex.Observable<String> liveSignIn(@Query("sessionId") String sessionId, @Query("roomId") long roomId);

    @POST("api/v2/Subscription/mysubscribe")
    io.reactivex.Observable<String> getSubscribeList(@Query("userId") long userId, @Query("lstDateTime") String lstDateTime);

    //返回直播间列表
    @GET("api/v2/live/livingrooms")
    io.reactivex.Observable<String> getLivingRooms();

    /**
     * This POST carries both values in the query string and has no body.
     */
    @POST("api/v2/LiveCommand/submit")
    io.reactivex.Observable<String> submitLiveCommand(@Query("userToken") String userToken, @Query("commandId") long commandId);

    /**
     * 直播间分享实盘交割单
     */
    @POST("api/v2/LiveShareOrder")
    io.reactivex.Observable<String> shareLiveOrder(@Query("Market") String market, @Query("StockCode") String stockCode, @Query("RoomId") long roomId, @Query("Content") String Content);

    // 大V列表
    @GET("api/v2/bigv")
    io.reactivex.Observable<String> getBigVData();

    // 大V订阅切换
    @POST("api/v2/bigv/subscribe")
    io.reactivex.Observable<String> changeBigVSubscribe(@Query("id") long id);
}
