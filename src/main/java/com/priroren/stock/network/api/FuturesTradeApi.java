/*
 * Gathers futures and stock trading endpoints on one host, covering market depth, positions, risk
 * data, fund flows, orders, trade history, contract settings, risk assessment and the futures
 * market page. Every method returns an RxJava Observable, so a request goes out only on subscribe,
 * and each new subscription sends it again. Most calls hand back the response body as a String for
 * the caller to parse. getOrders and getQuoteTradeData instead return CurrentCommissionAllEntity
 * and QuoteTradeData, so they need a converter that builds those types. submitRisk and fetchRisk
 * take the same userToken and sessionId pair.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.CurrentCommissionAllEntity;
import com.priroren.stock.data.entity.QuoteTradeData;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 期货交易
 */

public interface FuturesTradeApi {

    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "positions.example";

    /**
     * 获取期货下单五档数据
     * @param code code
     */
    @GET("/TradeData/BuySellPoint")
    io.reactivex.Observable<String> getBuySellPoint(@QueryMap Map<String, Object> code);

    /**
     * @param categoryId 分类id
     */
    @GET("/api/FutureMarketPage/GetCategoryDetail")
    io.reactivex.Observable<String> getCategoryDetail(@Query("categoryId")int categoryId);

    /**
     * 获取现有详情
     * @param userToken 用户token
     * @param transId 资金账户id
     */
    @GET("/TradeData/PositionDetail")
    io.reactivex.Observable<String> getPositionDetail(@Query("userToken") String userToken,
                                             @Query("transId") int transId);


    /**
     * 获取期货风险信息
     * @param userToken 用户token
     * @param currencyCode 币种 CNY；USD；HKD；RMB；EUR；JPY；GBP
     */
    @GET("/Risk/GetUserFutureRiskInfo")
    io.reactivex.Observable<String> getFutureRiskInfo(@Query("userToken") String userToken,
                                             @Query("currency") String currencyCode);

    /** 获取股票风险信息 */
    @GET("/Risk/GetUserStockRiskInfo")
    io.reactivex.Observable<String> getStockRiskInfo(@Query("userToken") String userToken,
                                            @Query("currency") String currencyCode);


    /**
     * 申请券商状态
     */
    @GET("/Dlp/Qualification")
    io.reactivex.Observable<String> getDayTradeQualification(@Query("userToken") String userToken);


    /**
     * 获取资金流水
     * @param param 参数
     */
    @GET("/Fund/FundFlow")
    io.reactivex.Observable<String> getFundFlow(@QueryMap Map<String, Object> param);

    /**
     * 获取期货资金流水
     * @param param 参数
     */
    @GET("/FutureFund/FundFlow")
    io.reactivex.Observable<String> getFutureFundFlow(@QueryMap Map<String, Object> param);


    //取券商详情
    @GET("/TradeData/DlpPosition")
    io.reactivex.Observable<String> getDlpPosition(@Query("userToken") String userToken, @Query("symbol") String symbol);

    /**
     * 获取历史持仓详情
     * @param userToken 用户token
     * @param transId 资金账户id
     */
    @GET("/TradeData/HisPositionDetail")
    io.reactivex.Observable<String> getHistoryPositionDetails(@Query("userToken") String userToken,
                                                @Query("transId") int transId);

    //----------------------------------------------------union-----------------------------------------------------
    /**
     * 获取当前订单
     * @param market 市场
     * @param code 代码
     * @param isDlp 是否获取券商订单
     */
    @GET("/TradeData/Order")
    io.reactivex.Observable<CurrentCommissionAllEntity> getOrders(@Query("userToken") String userToken,
                                                         @Query("market") String market,
                                                         @Query("symbol") String code,
                                                         @Query("isDlp") String isDlp);

    /**
     * 获取所有成交记录
     * @param fundAccountId 资金账号
     */
    @GET("/FutureHisOrder/GetHisOrder")
    io.reactivex.Observable<String> getHisOrders(@Query("fundAccountId") int fundAccountId);

    //----------------------------------------------------union-----------------------------------------------------

    /** 获取期货用户信息 */
    @GET("/User/GetUserInfo")
    io.reactivex.Observable<String> getUserInfo();

    /** 券商解锁 */
    @POST("/Dlp/UnLock")
    io.reactivex.Observable<String> unlockDayTrade(@Query("userToken") String userToken);

    /**
     * 获取期货资料新增扩展属性
     * @param code 合约编码
     */
    @GET("/Contract/DetailExtensions")
    io.reactivex.Observable<String> getContractDetailExtensions(@Query("code") String code);

    /**
     * 提交风险测评
     */
    @POST("/Risk/Submit")
    io.reactivex.Observable<String> submitRisk(@Query("userToken") String userToken, @Query("sessionId") String sessionId);

    /**
     * 风险测评结果
     */
    @GET("/Risk/Result")
    io.reactivex.Observable<String> fetchRisk(@Query("userToken") String userToken, @Query("sessionId") String sessionId);

    /**
     * 期货开收盘时间
     */
    @GET("/Contract/OpenTime")
    io.reactivex.Observable<String> getFutureOpen(@Query("code") String code);

    /**
     * 期货详情扩展配置
     */
    @GET("/Contract/Extensions")
    io.reactivex.Observable<String> getDetailExtension();

    /**
     * 期货委托详情
     */
    @GET("/FutureHisOrder/GetOrderDetail")
    io.reactivex.Observable<String> getEntrustDetail(@Query("id") int id);

    /**
     * 期货页广告
     */
    @GET("/api/FutureMarketPage/GetAd")
    io.reactivex.Observable<String> getFuTabAd();

    /**
     * 期货页列表
     */
    @GET("/api/FutureMarketPage/GetCategoryList")
    io.reactivex.Observable<String> getFuTabList();

    /**
     * 资金流水列表
     */
    @GET("/Fund/FundFlowList")
    io.reactivex.Observable<String> getFundFlowList(@QueryMap Map<String, Object> param);

    /**
     * 资金流水详情
     */
    @GET("/Fund/FundFlowDetail")
    io.reactivex.Observable<String> getFundFlowDetail(@QueryMap Map<String, Object> param);

    /**
     * 个股的持仓与委托（行情页交易数据）
     */
    @GET("/TradeData/Position")
    io.reactivex.Observable<QuoteTradeData> getQuoteTradeData(@Query("symbol") String symbol, @Query("market") String market);
}
