/*
 * Declares cached Retrofit GETs on a quotes host that return typed market entities: the home quote
 * page and two rank lists bounded by start and end.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.quotes.model.MarketAEntity;
import com.priroren.stock.quotes.model.MarketInnerStockEntity;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface MarketQuoteApi2 {
    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "hq.market-data.example/";

    @Headers(value = "cache:true")
    @GET("aquote/gpn/quotehomenew.ashx")
    io.reactivex.Observable<MarketAEntity> getMarketAData(@Query("pagesize") int pageSize);

    /**
     * Every parameter is an int, so all five are always sent. start and end set the slice of the
     * ranking to return.
     */
    @Headers(value = "cache:true")
    @GET("aquote/quote/risefall.ashx")
    io.reactivex.Observable<MarketInnerStockEntity> getIndustryRankList(@Query("block") int block, @Query("type") int type, @Query("sort") int sort, @Query("start") int start, @Query("end") int end);

    /**
     * canTrade and canMargin are also sent as ints. Because primitives cannot be null, every
     * filter is always present in the query.
     */
    @Headers(value = "cache:true")
    @GET("aquote/gpn/ahrisefall.ashx")
    io.reactivex.Observable<MarketInnerStockEntity> getStockRankList(@Query("start") int start, @Query("end") int end, @Query("sort") int sort, @Query("type") int type, @Query("block") int block, @Query("canTrade") int isCanTrade, @Query("canMargin") int isCanMargin);
}
