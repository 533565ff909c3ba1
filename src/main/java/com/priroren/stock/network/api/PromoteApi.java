/*
 * Serves marketing and configuration data such as module styles, popup ads and popup statistics,
 * menu entries, third-party link settings, IPO guide text, the new stock centre and recommended
 * stocks. Every endpoint is a GET, including the statistics reports, which carry their data in
 * query parameters. Most calls return the raw response text. getPopupAd and reportPopupAction
 * return results wrapped in BaseRequest, and getModuleListChangeUi returns an ApiCall instead of
 * an Observable.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.BaseRequest;
import com.priroren.stock.data.entity.PopuAdEntity;
import com.teldavan.library.network.call.ApiCall;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * PromoteApi 营销接口
 */

public interface PromoteApi {

    /**
     * Built once, when the interface initializes, and each leading "/" path resolves from the host
     * root.
     */
    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "marketing.example";

    /**
     * 获取模块样式
     */
    @GET("/api/AppInfo/ModuleListChangeUI")
    ApiCall<String> getModuleListChangeUi();

    /**
     * 注册指定示例
     */
    @GET("/api/ShareOrder")
    io.reactivex.Observable<String> getShareOrder();


    /**
     * 弹窗统计 Popup/Stat
     * @param popId 弹窗id
     * @param statType  统计类型
     * @param deviceid 设备id
     * @param notShow =1 永久不弹了
     */
    @GET("/api/Popup/Stat")
    io.reactivex.Observable<BaseRequest<String>> reportPopupAction(@Query("popId") String popId,
                                                   @Query("statType") int statType,
                                                   @Query("deviceid") String deviceid,
                                                   @Query("notShow") int notShow);


    /**
     * 券商介绍
     */
    @GET("/api/securities/introduce")
    io.reactivex.Observable<String> getSecuritiesIntroduce();


    /**
     * 获取自选页
     */
    @GET("/api/UserOptionalAdvertise")
    io.reactivex.Observable<String> getUserOptionalAdvertise();



    /**
     * Sends a statistics event as GET query parameters with the capitalised keys StatType and
     * PointId. For example, report(1, "p") requests
     * /api/BuriedPoint/Statistical?StatType=1&PointId=p. A null PointId is dropped from the URL.
     */
    @GET("/api/BuriedPoint/Statistical")
    io.reactivex.Observable<String> report(@Query("StatType") int statType, @Query("PointId") String PointId);

    /**
     *  获取 MyTab json
     */
    @GET("/api/MyTab")
    @Headers("cache:true")
    io.reactivex.Observable<String> getMenuEntries();

    /**
     * 获取三方链接配置信息
     */
    @GET("/api/h5config")
    io.reactivex.Observable<String> getAccountH5Config();


    /**
     * 获取港股打新完全解析json
     */
    @GET("/api/HKIPO/Extensions")
    io.reactivex.Observable<String> getHkIpoExtensions();


    /**
     * 获取弹窗广告
     */
    @GET("/api/Popup")
    io.reactivex.Observable<BaseRequest<PopuAdEntity>> getPopupAd(@Query("userLoginToken") String mLoginToken);

    /**
     * 新股中心
     */
    @GET("/api/NewStockCenter")
    io.reactivex.Observable<String> getNewStockCenter();

    /**
     * 推荐自选股
     */
    @GET("/api/OptionalStocks")
    io.reactivex.Observable<String> getOptionalStocks();
}
