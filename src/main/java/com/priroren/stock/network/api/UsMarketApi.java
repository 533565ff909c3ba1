/*
 * Fetches US market data: ranking lists, ETF details, sector component lists, finance data, share
 * structure, fund flow, pan charts and margin stock lists. getUrlData is a GET to any given URL
 * with sort and dir appended. Most requests carry a "cache: true" header; getUrlData,
 * getPanChartData and getMarginStockList do not.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.QuotesDetailsFinanceHKUSData;
import com.priroren.stock.data.entity.QuotesDetailsFundData;
import com.priroren.stock.quotes.model.ETFDetailListInfo;
import com.priroren.stock.quotes.model.MarketInnerStockEntity;
import com.priroren.stock.quotes.model.PanRisingEntity;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 美股 排名榜单 跳转页面的接口
 */

public interface UsMarketApi {

    /**
     * Ends in "/" and the paths are relative, so "usquote/quotedata/panchart.ashx" is appended
     * after the host.
     */
    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "usdata.example/";
    /**
     * Built the same way as baseUrl but for another host, and no annotation here refers to it.
     */
    String wwwBaseUrl = "https://" + MyApplicationLike.isTestHTTP() + "portal.example";

    @GET
    io.reactivex.Observable<String> getUrlData(@Url String url,@Query("sort")int sort,@Query("dir")int dir);



//----------------------------------------------基概数据----------------------------------------------------
    @GET("usquote/quotedata/exrankinglist.ashx")
    @Headers("cache:true")
    io.reactivex.Observable<PanRisingEntity> getExRankingList(@Query("sorttype") int sorttype,
                                                        @Query("pagesize")int pagesize,
                                                        @Query("page")int page);

    //获取ETF的基本信息
    @GET("usquote/basicdata/statics0720.ashx")
    @Headers("cache:true")
    io.reactivex.Observable<ETFDetailListInfo> getEtfDetail(@Query("code") String code
            ,@Query("more")int more);

    //获取美股板块
    @GET("usquote/quotedata/markcomponent0503.ashx")
    @Headers("cache:true")
    io.reactivex.Observable<MarketInnerStockEntity> getMarketRankList( @QueryMap HashMap<String, String> map);


    /**
     * 美股财务数据
     *
     * @param type   1 图 0 展示表
     */
    @GET("usquote/basicdata/F10homeNew.ashx")
    @Headers("cache:true")
    io.reactivex.Observable<QuotesDetailsFinanceHKUSData> getUSFinanceData(@Query("code")String inCode,
                                                                               @Query("type")int type,@Query("more")int more);

    //获取美股个股基概资料与股本结构
    @GET("usquote/quotedata/stockshareextra.ashx")
    @Headers("cache:true")
    io.reactivex.Observable<String> getStockShareExtra( @Query("code") String code);


    //获取美股资金流向数据
    @GET("usquote/quotedata/fundsflow0622.ashx")
    @Headers("cache:true")
    io.reactivex.Observable<QuotesDetailsFundData> getQuotesFundData(@Query("code") String code);

    /**
     * Unlike the neighbouring data calls, this request has no cache header.
     */
    @GET("usquote/quotedata/panchart.ashx")
    io.reactivex.Observable<String> getPanChartData(@Query("code") String code);

    /**
     * Also sent without the cache header. sort and dir are ints, so they are always present in the
     * URL, while a null market is left out.
     */
    @GET("usquote/quotedata/marginstocklist.ashx")
    io.reactivex.Observable<String> getMarginStockList(@Query("market") String market, @Query("sort") int sort, @Query("dir") int dir);
}
