/*
 * Reaches stock information endpoints on one host. These cover F10 data addressed by two path
 * segments, IPO records, lists, tools and counts, trading rule lists, quote marks, trade page
 * configuration, and fund flow by market. getF10Data and getF10DataPath build the same URL, one
 * from a leading-slash path and one from a relative path, because the base has no path of its own.
 * {…} placeholders take their segments from @Path arguments. Map entries are added to the query
 * string after any named @Query values, in parameter order. Every method returns an Observable of
 * the raw response text.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * StockInfoApi
 * 股票资料
 */
public interface StockInfoApi {

    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "stockinfo.example";

    //资讯-港美股-综合
    @GET("/f10/api/{firstPath}/{secondPath}")
    io.reactivex.Observable<String> getF10Data(@Path("firstPath") String firstPath,
                                                          @Path("secondPath") String secondPath,
                                                          @QueryMap Map<String, Object> map);
    // 相对路径，不带前导斜杠
    @GET("f10/api/{firstPath}/{secondPath}")
    io.reactivex.Observable<String> getF10DataPath(@Path("firstPath") String firstPath,
                                             @Path("secondPath") String secondPath,
                                             @QueryMap Map<String, Object> map);


    /**
     * 新股记录
     * @param ut 用户token
     * @param bt 券商类型
     * @param t 类型
     * @param p 页码
     * @param ps 页大小
     */
    @GET("/ipoapi/api/hk/HKIPORecord")
    io.reactivex.Observable<String> getSubscribeRecords(@Query("userToken") String ut,
                                           @Query("brokerType") int bt,
                                           @Query("type") int t,
                                           @Query("page") int p,
                                           @Query("pageSize") int ps);

    /**
     * 港股新股工具
     */
    @GET("/ipoapi/api/hk/HKIPOTool")
    io.reactivex.Observable<String> getHkIpoTool();

    /**
     * 获取港股回拨机制及时间轴信息
     * @param symbol 股票代码
     */
    @GET("/ipoapi/api/hk/TimeLine/GetRationAndTimeLine")
    io.reactivex.Observable<String> getRationAndTimeLine(@Query("symbol") String symbol);

    /**
     * 获取港股新股列表
     * @param userToken 用户token
     * @param listType 上市类型
     * @param brokertype 申请渠道
     */
    @GET("/ipoapi/api/hk/HKIPOList")
    io.reactivex.Observable<String> getNewStockList(@Query("userToken") String userToken,
                                        @Query("listType") int listType,
                                        @Query("brokertype") int brokertype);

    //获取期货交易规则
    @GET("/trade/getfunclist4tjz.ashx")
    io.reactivex.Observable<String> getFuncList();

    //获取A股交易规则
    @GET("/trade/getfunclist4tjz_a.ashx")
    io.reactivex.Observable<String> getFuncListA();

    //获取美股交易规则
    @GET("/trade/getfunclist4tjz_us.ashx")
    io.reactivex.Observable<String> getAccountModuleList();

    /**
     * 行情标记
     */
    @GET("/quote/api/Marks")
    io.reactivex.Observable<String> getQuotationMarks(@Query("code") String code, @Query("type") String type, @QueryMap Map<String, Object> params);

    /**
     * 交易首页列表
     */
    @GET("/trade/api/HomeList")
    io.reactivex.Observable<String> getBbsService();

    /**
     * 更多功能配置
     */
    @GET("/trade/api/MoreConfig")
    io.reactivex.Observable<String> getMoreConfig();

    /**
     * 更多功能列表
     */
    @GET("/trade/api/MoreItems")
    io.reactivex.Observable<String> getMoreItems();

    /**
     * 账户信息
     */
    @GET("/trade/api/AccountInfo")
    io.reactivex.Observable<String> getAccountInfo();

    /**
     * 新股认购数量
     */
    @GET("/ipoapi/api/hk/SubscriptionCount")
    io.reactivex.Observable<String> getSubscriptionCount(@Query("userToken") String userToken, @Query("type") int type, @Query("brokerType") int brokerType);

    /**
     * 新股工具
     */
    @GET("/ipoapi/api/hk/NewStockTool")
    io.reactivex.Observable<String> getMessageService();

    /**
     * 资金流向
     */
    @GET("/f10/api/{market}/FundFlow")
    io.reactivex.Observable<String> getFundFlow(@Path("market") String market, @Query("unicodes") String unicodes, @QueryMap Map<String, Object> params);
}
