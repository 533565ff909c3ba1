package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * String-typed filters let callers pass empty values for "all"; the doc lists blank fundAccountId,
 * market and bsFlag as meaning no filter.
 */
public interface ConditionOrderApi {
    /**
     * Absolute paths below resolve from the host root.
     */
    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "triggers.example";


    /**
     * 历史条件单
     * @param user token
     * @param fundAccountId 资金账户id （空：全部市场）
     * @param market 交易市场（空：全部市场）
     * @param bstype 交易方向  B(买入)  S(卖出)；空，表示买入或卖出
     * @param contype 买卖概况  TJ(条件单)  ZS(止损/止盈单)
     * @param ordertype 订单类型 （空，表示全部）
     * @param status 订单状态
     * @param fromtime 开始时间
     * @param endtime 结束时间
     * @param p 页码
     * @param ps 每页大小
     */
    @GET("/Condition/HisOrderList")
    io.reactivex.Observable<String> getConditionRecordHistory(@Query("userToken")String user,
                                           @Query("fundAccountId")String fundAccountId,
                                           @Query("market")String market,
                                           @Query("bsFlag")String bstype,
                                           @Query("conditionType")String contype,
                                           @Query("orderType")String ordertype,
                                           @Query("status")String status,
                                           @Query("fromDate")String fromtime,
                                           @Query("toDate")String endtime,
                                           @Query("page")int p,
                                           @Query("pageSize")int ps);

    /**
     * 撤单
     * @param param 参数
     */
    @POST("/Condition/CancelOrder")
    io.reactivex.Observable<String> cancelConditionOrder(@Body RequestBody param);

    /**
     * 历史订单 详情
     * @param user token
     * @param orderId 订单id
     */
    @GET("/Condition/OrderDetail")
    io.reactivex.Observable<String> getOrderDetail(@Query("userToken")String user,
                                          @Query("conditionId")String orderId);

    /**
     * 条件单小数点位数 计价单位
     */
    @GET("/Condition/Extensions")
    io.reactivex.Observable<String> getConditionTips();

    /**
     * 修改条件单
     * @param param 参数
     */
    @POST("/Condition/UpdateOrder")
    io.reactivex.Observable<String> modifyConditionOrder(@Body RequestBody param);

    /**
     * 下条件单
     * @param param 参数
     */
    @POST("/Condition/PlaceOrder")
    io.reactivex.Observable<String> placeConditionOrder(@Body RequestBody param);


    /**
     *  当前条件单
     */
    @GET("/Condition/CurrentOrderList")
    io.reactivex.Observable<String> getConditionOrders(@Query("userToken")String user,
                                               @Query("fundAccountId")String fundAccountId,
                                               @Query("market")String market,
                                               @Query("bsFlag")String bstype,
                                               @Query("conditionType")String contype,
                                               @Query("orderType")String ordertype,
                                               @Query("status")String status,
                                               @Query("fromDate")String fromtime,
                                               @Query("toDate")String endtime);
}
