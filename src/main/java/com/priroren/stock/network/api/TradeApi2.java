/*
 * Declares Retrofit endpoints for trading under the /Trade, /USTrade, /HKTrade, /Condition and
 * /IPO paths, covering orders, positions and their history, condition orders, IPO subscription,
 * assets and account groups. Most methods return an Observable of raw response text, but
 * getTradeIndex and requestAllAccountTrade are converted into AllAccountTradeTjzBean, so the
 * Retrofit instance needs converters for both kinds. getOrderList and getEntrustRecords each have
 * a GET overload taking query values and a POST overload taking a body, both sent to the same
 * path. A request is sent only when its Observable is subscribed.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.AllAccountTradeTjzBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 交易流程api
 *
 */
public interface TradeApi2 {
    /**
     * Interface fields are implicitly static and final, so isTestHTTP() runs once, when the
     * interface is initialized, and its result goes before the host name. This URL has no trailing
     * slash, and every path below starts with a slash, which Retrofit resolves from the host root;
     * for example, "/Trade/OrderList" becomes the host followed by /Trade/OrderList. Query
     * parameters passed as a null String are left out of the URL, while int parameters such as
     * page, pageSize, transId and isAnPan are always sent.
     */
    String tradeBaseUrl = "https://" + MyApplicationLike.isTestHTTP() + "trade.brokerage.example";

    /**
     * 获取币种信息接口
     */
    @GET("/Trade/CurrencyInfo")
    io.reactivex.Observable<String> getExchangeRate(@Query("userToken") String userToken,
                                       @Query("fundAccountId") String fundAccountId);

    /**
     * 获取美股成交明细
     */
    @GET("/USTrade/ExecutionDetail")
    io.reactivex.Observable<String> getUsExecutionDetail(@Query("userToken") String userToken,
                                            @Query("fundAccountId") String fundAccountId,
                                            @Query("orderNo") String orderNo);

    /**
     * 买卖-股票指数基金交易-修改条件单接口
     */
    @POST("/Condition/UpdateOrder")
    io.reactivex.Observable<String> updateConditionOrder(@Body okhttp3.RequestBody body);

    /**
     * 获取条件单扩展配置数据 获取条件单参数信息接口
     */
    @GET("/Condition/Extensions")
    io.reactivex.Observable<String> getConditionTips();

    /**
     * 买卖-股票指数基金交易-撤销指令单接口
     */
    @POST("/Condition/CancelOrder")
    io.reactivex.Observable<String> cancelConditionOrder(@Body okhttp3.RequestBody body);

    /**
     * 获取美股历史成交列表
     */
    @GET("/USTrade/HisOrderList")
    io.reactivex.Observable<String> getUsEntrustRecords(@Query("userToken") String userToken,
                                         @Query("fundAccountId") String fundAccountId,
                                         @Query("fromDate") String fromDate,
                                         @Query("toDate") String toDate,
                                         @Query("onlyFilled") String onlyFilled,
                                         @Query("symbol") String symbol,
                                         @Query("market") String market,
                                         @Query("bsFlag") String bsFlag,
                                         @Query("orderType") String orderType,
                                         @Query("orderStatus") String orderStatus,
                                         @Query("orderNo") String orderNo);

    /**
     * 获取条件单详情
     */
    @GET("/Condition/OrderDetail")
    io.reactivex.Observable<String> getConditionRecord(@Query("userToken") String userToken,
                                                @Query("conditionId") String conditionId);

    /**
     * IPO-取消接口
     */
    @POST("/IPO/IPOCancel")
    io.reactivex.Observable<String> cancelIpo(@Body okhttp3.RequestBody body);

    /**
     * 美股取消委托接口
     */
    @POST("/USTrade/CancelOrder")
    io.reactivex.Observable<String> cancelUsOrder(@Body okhttp3.RequestBody body);

    /**
     * 获取条件单当前委托列表
     */
    @GET("/Condition/CurrentOrderList")
    io.reactivex.Observable<String> getConditionOrderList(@Query("userToken") String userToken,
                                                 @Query("fundAccountId") String fundAccountId,
                                                 @Query("market") String market,
                                                 @Query("bsFlag") String bsFlag,
                                                 @Query("conditionType")  String conditionType,
                                                 @Query("orderType")  String orderType,
                                                 @Query("status")  String status,
                                                 @Query("fromDate") String fromDate,
                                                 @Query("toDate") String toDate);

    /**
     * 下单接口
     */
    @POST("/Trade/PlaceOrder")
    io.reactivex.Observable<String> placeOrder(@Body okhttp3.RequestBody body);

    /**
     * 取消委托接口
     */
    @POST("/Trade/CancelOrder")
    io.reactivex.Observable<String> cancelOrder(@Body okhttp3.RequestBody body);

    /**
     * 当日委托接口
     */
    @GET("/Trade/OrderList")
    io.reactivex.Observable<String> getOrderList(@Query("userToken") String userToken,
                                       @Query("fundAccountId") String fundAccountId,
                                       @Query("market") String market,
                                       @Query("symbol") String symbol);

    /**
     * 获取持仓列表
     */
    @GET("/Trade/PositionList")
    io.reactivex.Observable<String> getPositionList(@Query("userToken") String userToken,
                                       @Query("fundAccountId") String fundAccountId,
                                       @Query("market") String market,
                                       @Query("symbol") String symbol);

    /**
     * 历史成交列表
     */
    @GET("/Trade/HisOrderList")
    io.reactivex.Observable<String> getEntrustRecords(@Query("userToken") String userToken,
                                       @Query("fundAccountId") String fundAccountId,
                                       @Query("fromDate") String fromDate,
                                       @Query("toDate") String toDate,
                                       @Query("onlyFilled") String onlyFilled,
                                       @Query("symbol") String symbol,
                                       @Query("market") String market,
                                       @Query("bsFlag") String bsFlag,
                                       @Query("orderType") String orderType,
                                       @Query("orderStatus") String orderStatus,
                                       @Query("orderNo") String orderNo);

    /**
     * 历史持仓列表
     */
    @GET("/Trade/HisPositionList")
    io.reactivex.Observable<String> getHisPositionList(@Query("userToken") String userToken,
                                       @Query("fundAccountId") String fundAccountId);

    /**
     * IPO-申购接口
     */
    @POST("/IPO/IPOAdd")
    io.reactivex.Observable<String> buyIpo(@Body okhttp3.RequestBody body);

    /**
     * 成交明细接口
     */
    @GET("/Trade/ExecutionDetail")
    io.reactivex.Observable<String> getExecutionDetail(@Query("userToken") String userToken,
                                            @Query("fundAccountId") String fundAccountId,
                                            @Query("orderNo") String orderNo,
                                            @Query("isAnPan") int isAnPan);

    /**
     * 获取条件单历史列表
     */
    @GET("/Condition/HisOrderList")
    io.reactivex.Observable<String> getConditionRecordHistory(@Query("userToken") String userToken,
                                                 @Query("fundAccountId") String fundAccountId,
                                                 @Query("market") String market,
                                                 @Query("bsFlag") String bsFlag,
                                                 @Query("conditionType") String conditionType,
                                                 @Query("orderType")  String orderType,
                                                 @Query("status")  String status,
                                                 @Query("fromDate") String fromDate,
                                                 @Query("toDate") String toDate,
                                                 @Query("page") int page,
                                                 @Query("pageSize") int pageSize);

    /**
     * 获取IPO查询
     */
    @POST("/IPO/GetIPOInfo")
    io.reactivex.Observable<String> getIpoBuyInfo(@Body okhttp3.RequestBody body);

    /**
     * 买卖-条件单下单新提交接口
     */
    @POST("/Condition/PlaceOrder")
    io.reactivex.Observable<String> placeConditionOrder(@Body okhttp3.RequestBody body);

    /**
     * 获取美股持仓列表
     */
    @GET("/USTrade/PositionList")
    io.reactivex.Observable<String> getUsPositionList(@Query("userToken") String userToken,
                                             @Query("fundAccountId") String fundAccountId,
                                             @Query("market") String market,
                                             @Query("symbol") String symbol);

    /**
     * 获取美股历史持仓列表
     */
    @GET("/USTrade/HisPositionList")
    io.reactivex.Observable<String> getUsHisPositionList(@Query("userToken") String userToken,
                                             @Query("fundAccountId") String fundAccountId);

    /**
     * 买卖-获取交易历史持仓详情
     */
    @GET("/Trade/HisPositionDetail")
    io.reactivex.Observable<String> getHisPositionDetail(@Query("userToken") String userToken,
                                                @Query("transId") int transId);

    /**
     * 获取美股历史持仓详情
     */
    @GET("/USTrade/HisPositionDetail")
    io.reactivex.Observable<String> getUsHisPositionDetail(@Query("userToken") String userToken,
                                                @Query("transId") int transId);

    /**
     * 交易主界面密集型接口
     */
    @POST("/Trade/TradeIndexV2")
    io.reactivex.Observable<AllAccountTradeTjzBean> getTradeIndex(@Body okhttp3.RequestBody body);

    /**
     * 获取交易页数据
     */
    @POST("/Trade/TradePageV2")
    io.reactivex.Observable<String> getTradePage(@Body okhttp3.RequestBody body);

    /**
     * 获取美股交易页数据
     */
    @POST("/USTrade/TradePageV2")
    io.reactivex.Observable<String> getUsTradePage(@Body okhttp3.RequestBody body);

    /**
     * 获取交易资产接口
     */
    @POST("/Trade/Asset")
    io.reactivex.Observable<String> getTjzAsset(@Body okhttp3.RequestBody body);

    /**
     * 获取股票、仓位详情 - 总页面接口
     */
    @GET("/Trade/PositionDetailV2")
    io.reactivex.Observable<String> getPositionDetail(@Query("userToken") String userToken,
                                             @Query("fundAccountId") String fundAccountId,
                                             @Query("market") String market,
                                             @Query("symbol") String symbol);

    /**
     * 获取美股股票、仓位详情
     */
    @GET("/USTrade/PositionDetailV2")
    io.reactivex.Observable<String> getUsPositionDetail(@Query("userToken") String userToken,
                                               @Query("fundAccountId") String fundAccountId,
                                               @Query("market") String market,
                                               @Query("symbol") String symbol);

    /**
     * 获取美股交易资产接口
     */
    @POST("/USTrade/Asset")
    io.reactivex.Observable<String> getAssetData(@Body okhttp3.RequestBody body);

    /**
     * 获取美股-当日委托接口
     */
    @GET("/USTrade/OrderList")
    io.reactivex.Observable<String> getEntrustList(@Query("userToken") String userToken,
                                          @Query("fundAccountId") String fundAccountId,
                                          @Query("market") String market,
                                          @Query("symbol") String symbol);

    /**
     * 获取美股持仓
     */
    @GET("/USTrade/Position")
    io.reactivex.Observable<String> getPositionData(@Query("userToken") String userToken,
                                         @Query("fundAccountId") String fundAccountId,
                                         @Query("market") String market,
                                         @Query("symbol") String symbol);
    /**
     * 美股下单接口
     */
    @POST("/USTrade/PlaceOrder")
    io.reactivex.Observable<String> placeUsOrder(@Body okhttp3.RequestBody body);

    /**
     * 持仓查询（港股持仓信息）
     */
    @POST("/Trade/HoldingQuery")
    io.reactivex.Observable<String> queryTradeInfo(@Body okhttp3.RequestBody body);

    /**
     * 查询条件信息
     */
    @POST("/Trade/QueryInfo")
    io.reactivex.Observable<String> queryInfo(@Body okhttp3.RequestBody body);

    /**
     * 删除条件信息
     */
    @POST("/Trade/DeleteInfo")
    io.reactivex.Observable<String> deleteInfo(@Body okhttp3.RequestBody body);

    /**
     * 全部账户资产（按币种）
     */
    @POST("/Trade/AllAccountAsset")
    io.reactivex.Observable<AllAccountTradeTjzBean> requestAllAccountTrade(@Body okhttp3.RequestBody body);

    /**
     * 撤销条件单（账户页的当前条件单）
     */
    @POST("/Condition/CancelOrder")
    io.reactivex.Observable<String> getAccountList(@Body okhttp3.RequestBody body);

    /**
     * 当日委托接口（请求体）
     */
    @POST("/Trade/OrderList")
    io.reactivex.Observable<String> getOrderList(@Body okhttp3.RequestBody body);

    /**
     * 历史成交列表（请求体）
     */
    @POST("/Trade/HisOrderList")
    io.reactivex.Observable<String> getEntrustRecords(@Body okhttp3.RequestBody body);

    /**
     * 账户分组数据（请求体）
     */
    @POST("/Trade/AccountGroup")
    io.reactivex.Observable<String> requestWithBody(@Body okhttp3.RequestBody body);

    /**
     * 账户分组数据（分组代码）
     */
    @GET("/Trade/AccountGroup")
    io.reactivex.Observable<String> requestWithCode(@Query("userToken") String userToken,
                                       @Query("groupCode") String groupCode,
                                       @Query("market") String market,
                                       @Query("symbol") String symbol);

    /**
     * 配售结果
     */
    @GET("/Trade/PlacementResult")
    io.reactivex.Observable<String> getPlacementResult(@Query("symbol") String symbol);

    /**
     * 当前持仓明细
     */
    @GET("/Trade/PositionDetail")
    io.reactivex.Observable<String> getNowPositionDetails(@Query("userToken") String userToken, @Query("transId") int transId);

    /**
     * 历史持仓明细
     */
    @GET("/Trade/HisPositionDetail")
    io.reactivex.Observable<String> getHistoryPositionDetails(@Query("userToken") String userToken, @Query("transId") int transId);

    /**
     * 港股历史持仓明细
     */
    @GET("/HKTrade/HisPositionDetail")
    io.reactivex.Observable<String> getHistoryPositionDetailsOfMarket1(@Query("userToken") String userToken, @Query("transId") int transId);

    /**
     * 历史持仓（按交易服务器）
     */
    @GET("/Trade/HisPositions")
    io.reactivex.Observable<String> getHistoryPositions(@Query("userToken") String userToken, @Query("server") String server);

    /**
     * 港股历史持仓
     */
    @GET("/HKTrade/HisPositions")
    io.reactivex.Observable<String> getHkHistoryPositions(@Query("userToken") String userToken, @Query("server") String server);

    /**
     * 委托详情
     */
    @GET("/Trade/OrderDetail")
    io.reactivex.Observable<String> getEntrustDetail(@Query("userToken") String userToken,
                                       @Query("fundAccountId") String fundAccountId,
                                       @Query("orderNo") String orderNo,
                                       @Query("anPanType") int anPanType);

    /**
     * 美股委托详情
     */
    @GET("/USTrade/OrderDetail")
    io.reactivex.Observable<String> getOrderDetail(@Query("userToken") String userToken,
                                       @Query("fundAccountId") String fundAccountId,
                                       @Query("orderNo") String orderNo);

    /**
     * 个股持仓
     */
    @GET("/Trade/StockPosition")
    io.reactivex.Observable<String> getTjzPosition(@Query("userToken") String userToken,
                                       @Query("fundAccountId") String fundAccountId,
                                       @Query("market") String market,
                                       @Query("symbol") String symbol);

    /**
     * 个股持仓及委托
     */
    @GET("/Trade/StockPositionOrder")
    io.reactivex.Observable<String> getTjzPositionEntrust(@Query("userToken") String userToken,
                                       @Query("fundAccountId") String fundAccountId,
                                       @Query("market") String market,
                                       @Query("symbol") String symbol);

    /**
     * 个股委托
     */
    @GET("/Trade/StockOrder")
    io.reactivex.Observable<String> getTjzEntrust(@Query("userToken") String userToken,
                                       @Query("fundAccountId") String fundAccountId,
                                       @Query("market") String market,
                                       @Query("symbol") String symbol);
}
