/*
 * Loads Hong Kong company finance data, shareholder data and fund flow for a stock code, each
 * converted to a typed entity. All three requests carry a "cache: true" header. Retrofit only adds
 * that header, so any effect comes from whatever interceptor reads it.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.QuotesDetailsFinanceHKUSData;
import com.priroren.stock.data.entity.QuotesDetailsFundData;
import com.priroren.stock.quotes.model.HKMainHolderEntity;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * HkUsFinanceApi 港美股资料
 */

public interface HkUsFinanceApi {
    /**
     * The base ends in "/" and the paths are relative, so "hkquote/basicdata/F10homeNew.ashx" is
     * appended directly after the host.
     */
    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "hkdata.example/";

    /** 港股资料 */
    @GET("hkquote/basicdata/F10homeNew.ashx")
    @Headers("cache:true")
    io.reactivex.Observable<QuotesDetailsFinanceHKUSData> getHKFinanceData(@Query("code") String code,
                                                                             @Query("type") int type,
                                                                             @Query("more") int more);

    /** 港股持股数据 */
    @GET("hkquote/basicdata/statics1207.ashx")
    @Headers("cache:true")
    io.reactivex.Observable<HKMainHolderEntity> getHKMainHolder(@Query("code") String code,
                                                            @Query("type") int type,
                                                            @Query("more") int more);

    /** 获取资金流向 */
    @GET("hkquote/quotedata/fundsflow0622.ashx")
    @Headers("cache:true")
    io.reactivex.Observable<QuotesDetailsFundData> getQuotesFundData(@Query("code") String code);

}
