/*
 * Declares Retrofit GETs for company profile data, keyed by a code string. The list calls also
 * take page and pageSize. Every result is a StockIntroListEntity whose generic argument tells the
 * converter which row type to build. The paths are split between the f10us and f10hk folders on
 * one host, and all but the last two carry the cache:true header.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.ComBusinessEntity;
import com.priroren.stock.data.entity.StockFinanceInfoEntity;
import com.priroren.stock.quotes.model.MainCompositionListEntity;
import com.priroren.stock.quotes.model.MainShareholderListEntity;
import com.priroren.stock.quotes.model.StockIntroListEntity;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface StockIntroApi {

    /**
     * The base has no trailing slash, but every path here starts with a slash, so Retrofit
     * resolves each one from the host root.
     */
    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "stockinfo.broker-app.example";

    /**
     * The full type StockIntroListEntity<MainShareholderListEntity> reaches the converter, so the
     * rows come back already typed.
     */
    @Headers(value = "cache:true")
    @GET("/f10us/basicdata/mainShareholder.ashx")
    io.reactivex.Observable<StockIntroListEntity<MainShareholderListEntity>> getMainShareholderList(@Query("code") String code);

    /**
     * This builds the same row type as getHkCompositionList; the only difference is the f10us
     * folder in the path.
     */
    @Headers(value = "cache:true")
    @GET("/f10us/basicdata/comBusiness.ashx")
    io.reactivex.Observable<StockIntroListEntity<MainCompositionListEntity>> getUsCompositionList(@Query("code") String code);

    @Headers(value = "cache:true")
    @GET("/f10hk/basicdata/comBusiness.ashx")
    io.reactivex.Observable<StockIntroListEntity<MainCompositionListEntity>> getHkCompositionList(@Query("code") String code);

    /**
     * The path is spelled equtityChange, while the getShareChanges path uses equityChange. Paths
     * must match the server character for character, so do not align the two.
     */
    @Headers(value = "cache:true")
    @GET("/f10hk/basicdata/equtityChange.ashx")
    io.reactivex.Observable<StockIntroListEntity<ComBusinessEntity.EquityChange>> getHkShareChanges(@Query("code") String code,
                                                                              @Query("page") int page,
                                                                              @Query("pageSize") int pageSize
    );

    /**
     * page and pageSize are ints and always sent; code is left out only when null.
     */
    @Headers(value = "cache:true")
    @GET("/f10hk/basicdata/shareHolderChange.ashx")
    io.reactivex.Observable<StockIntroListEntity<StockFinanceInfoEntity.HKShareHolderChange>> getShareHolderChange(@Query("code") String code,
                                                                                               @Query("page") int page,
                                                                                               @Query("pageSize") int pageSize
    );


    /**
     * This uses the same paging as the other f10hk list calls and builds HKManagerEntity rows.
     */
    @Headers(value = "cache:true")
    @GET("/f10hk/basicdata/comManager.ashx")
    io.reactivex.Observable<StockIntroListEntity<StockFinanceInfoEntity.HKManagerEntity>> getHKManagerList(@Query("code") String code,
                                                                                     @Query("page") int page,
                                                                                     @Query("pageSize") int pageSize
    );

    /**
     * This pages fund holders under f10us and builds FundHolderList rows from ComBusinessEntity.
     */
    @Headers(value = "cache:true")
    @GET("/f10us/basicdata/fundHolder.ashx")
    io.reactivex.Observable<StockIntroListEntity<ComBusinessEntity.FundHolderList>> getFundHolderList(@Query("code") String code,
                                                                              @Query("page") int page,
                                                                              @Query("pageSize") int pageSize
    );

    /**
     * This is the f10us counterpart of getHkShareChanges, with the same row type and paging.
     */
    @Headers(value = "cache:true")
    @GET("/f10us/basicdata/equityChange.ashx")
    io.reactivex.Observable<StockIntroListEntity<ComBusinessEntity.EquityChange>> getShareChanges(@Query("code") String code,
                                                                              @Query("page") int page,
                                                                              @Query("pageSize") int pageSize
    );

    /**
     * This pages institutional holder detail and builds OrgHolderDetailList rows.
     */
    @Headers(value = "cache:true")
    @GET("/f10us/basicdata/orgHolder.ashx")
    io.reactivex.Observable<StockIntroListEntity<ComBusinessEntity.OrgHolderDetailList>> getOrgHolderDetailList(@Query("code") String code,
                                                                                  @Query("page") int page,
                                                                                  @Query("pageSize") int pageSize
    );

    /**
     * 主营构成（按业务）
     */
    @GET("/f10hk/basicdata/mainBusiness.ashx")
    io.reactivex.Observable<StockIntroListEntity<MainCompositionListEntity>> getBusinessData(@Query("code") String code);

    /**
     * 主营构成（按地区）
     */
    @GET("/f10hk/basicdata/mainArea.ashx")
    io.reactivex.Observable<StockIntroListEntity<MainCompositionListEntity>> getAreaData(@Query("code") String code);
}
