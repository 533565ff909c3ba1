/*
 * Fetches list data for the market pages: the US quote page, US ETF rankings, A-share and Hong
 * Kong ETF lists, index quotes, ranked component lists and the Hong Kong quote page. getEtfList
 * and requestHkEtfList hit the same "api/ETFList" path with the same query keys. They differ only
 * in the entity the response is converted to, so the caller must pick the method that matches the
 * list it asks for. Four of the seven calls add a "cache: true" header; getUSData, getMarketEtf
 * and getNineIndex do not.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.NineIndexEntity;
import com.priroren.stock.quotes.model.HKETFBean;
import com.priroren.stock.quotes.model.MarketETFEntity;
import com.priroren.stock.quotes.model.MarketHKEntity;
import com.priroren.stock.quotes.model.MarketInnerStockEntity;
import com.priroren.stock.quotes.model.MarketUSEntity;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 行情接口
 */

public interface MarketQuoteApi {
    /**
     * Ends in "/" and all paths here are relative, so they are appended after the host. For
     * example, getMarketEtf(0, 1, 1, 20) requests us/api/ETF?type=0&dir=1&page=1&pagesize=20,
     * where the sortType argument goes out under the "type" key.
     */
    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "quote.example/";

    //获取美股行情
    @GET("us/api/QuotePage")
    io.reactivex.Observable<MarketUSEntity> getUSData(@Query("pagesize") int pagesize);

    /**
     * 获取美股基概榜单 U.S. stocks ETF的排名列表
     * @param sortType 0涨幅降序,1涨幅升序,2价格降序,3价格升序,4成交额降序,5成交额排序,6昨收降序,7昨收升序
     * @param dir 根据排序
     * @param page 页数  开始页1开始
     * @param pagesize 每页条数
     */
    @GET("us/api/ETF")
    io.reactivex.Observable<MarketETFEntity> getMarketEtf(@Query("type") int sortType,
                                                 @Query("dir") int dir,
                                                 @Query("page") int page,
                                                 @Query("pagesize") int pageSize);

    /**
     * 获取ETF 基概榜单 ETF的排名列表 A  type 1 上证 2 深证
     * @param sortType  0涨幅降序,1涨幅升序,2价格降序,3价格升序,4成交额降序,5成交额排序,6昨收降序,7昨收升序
     */

    @GET("api/ETFList")
    @Headers("cache:true")
    io.reactivex.Observable<MarketInnerStockEntity> getEtfList(@Query("type") int type,
                                                          @Query("sorttype") int sortType,
                                                          @Query("page") int page,
                                                          @Query("pagesize") int pageSize);

    /**
     * 获取港股 ETF 基概榜单 ETF的排名列表
     * @param type 0 上证  深证 1 深证 2 港股
     * @param sortType  0涨幅降序,1涨幅升序,2价格降序,3价格升序,4成交额降序,5成交额排序,6昨收降序,7昨收升序
     */
    @GET("api/ETFList")
    @Headers("cache:true")
    io.reactivex.Observable<HKETFBean> requestHkEtfList(@Query("type") int type,
                                               @Query("sorttype") int sortType,
                                               @Query("page") int page,
                                               @Query("pagesize") int pageSize);



    /**
     * 获取指数
     * @param user  用户token
     */

    @GET("api/IndexQuotation")
    io.reactivex.Observable<NineIndexEntity> getNineIndex(@Query("usertoken") String user);

    /**
     * Every map entry becomes a query parameter, so the caller alone decides which filter and
     * paging keys are sent, and a null key or value makes Retrofit throw. The response is
     * converted to MarketInnerStockEntity, the same type that getEtfList returns.
     */
    @GET("api/HKMarkComponent")
    @Headers("cache:true")
    io.reactivex.Observable<MarketInnerStockEntity> getRankList( @QueryMap HashMap<String, String> map);

    /**
     * Relative path, so it resolves to the host root here, not the "us/" prefix used by
     * getUSData.
     */
    @GET("api/QuotePage")
    @Headers("cache:true")
    io.reactivex.Observable<MarketHKEntity> getHkQuotePage(@Query("type") int type,
                                                         @Query("dir") int dir,
                                                         @Query("page") int page,
                                                         @Query("pagesize") int pagesize,
                                                         @Query("auto") int auto,
                                                         @Query("deviceid") String deviceid);

}
