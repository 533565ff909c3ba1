/*
 * Collects quote-side endpoints on one host. These cover broker banner data selected by an int
 * type, price steps and quotes by symbol and market, the latest price by inner code, IPO info,
 * K-lines, and two POSTs for extension rules and deal queries. GET calls carry all their arguments
 * in the query string. postStockExtension and queryDeal send a caller-built RequestBody as it is,
 * so its content type and encoding are set by the caller. Each call returns an Observable that
 * sends when subscribed.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.HKVIPTipVIewData;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 行情接口
 */
public interface HqApi {
    /**
     * There is no path after the host and each path starts with "/". For instance,
     * getStockPrice(700) requests /api/stock/price?innercode=700 on this host.
     */
    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "quote.example";

    /**
     * 获取劵商牌 price type=0 分时图购买按钮 type=1 买入股票 type=2 卖出股票
     */
    @GET("/api/LevelOneAdvertising")
    io.reactivex.Observable<HKVIPTipVIewData> getLevelOneAdvertising(@Query("type") int type);

    /**
     * 交易价位
     */
    @GET("/api/TradeUnit")
    io.reactivex.Observable<String> getTradeUnit(@Query("symbol") String symbol,
                                              @Query("market") String market);

    /**
     * 获取最新价
     * @param innerCode 股票innercode
     */
    @GET("/api/stock/price")
    io.reactivex.Observable<String> getStockPrice(@Query("innercode") int innerCode);

    /**
     * 获取买入 卖出卖点 type=0 分时图购买按钮 type=1 买入股票 type=2 卖出股票
     */
    @GET("/api/LevelTwoAdvertising")
    io.reactivex.Observable<HKVIPTipVIewData> getLevelTwoAdvertising(@Query("type") int type);

    /** 获取扩展规则 */
    @POST("/api/StockExtension")
    io.reactivex.Observable<String> postStockExtension(@Body RequestBody requestBody);

    //------------------------------------ipo----------------------------------------

    /** 美股新股/港股新股 获取IPO基础信息 */
    @GET("/api/IPO/IPOInfoExt")
    io.reactivex.Observable<String> getIpoInfoExt(@Query("symbol") String symbol, @Query("market") String market);

    /** 美股新股/港股新股 获取IPO发行信息 */
    @GET("/api/IPO/Finance")
    io.reactivex.Observable<String> getIpoFinance(@Query("symbol") String symbol);

    /**
     * 期货K线
     */
    @GET("/api/Klines")
    io.reactivex.Observable<String> getKlines(@Query("type") int type);

    /**
     * 个股报价
     */
    @GET("/api/StockQuote")
    io.reactivex.Observable<String> getStockQuote(@Query("symbol") String symbol, @Query("market") String market);

    /**
     * 成交查询
     */
    @POST("/api/QueryDeal")
    io.reactivex.Observable<String> queryDeal(@Body RequestBody requestBody);
}
