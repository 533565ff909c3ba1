package com.priroren.stock.network.api;

import retrofit2.http.Query;
import retrofit2.http.GET;
import retrofit2.http.Body;
import okhttp3.RequestBody;
import com.priroren.stock.activity.pager.MyApplicationLike;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 期货交易
 */

public interface TradeRecordApi {

    /**
     * Ends in a slash, yet every path below starts with "/", so Retrofit resolves them from the
     * host root and the trailing slash has no effect. The param/check calls send a form-encoded param
     * and its check value as a pair.
     */
    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "orders.example/";

    //获取交易明细
    @FormUrlEncoded
    @POST("/nztradeproxy/order/querytraderecord.ashx")
    io.reactivex.Observable<String> getEntrustRecordList(@Field("param") String param, @Field("check") String check);

    //获取成交明细
    @FormUrlEncoded
    @POST("/nztradeproxy/order/queryexecdetail.ashx")
    io.reactivex.Observable<String> queryExecDetail(@Field("param") String param, @Field("check") String check);

    //获取资金预扣
    @FormUrlEncoded
    @POST("/nztradeproxy/fund/fundPreDeduction.ashx")
    io.reactivex.Observable<String> getPreDeductibleFee(@Field("param") String param, @Field("check") String check);

    //期货下单
    @POST("/nztradeproxy/order/submit.ashx")
    io.reactivex.Observable<String> submit(@Body RequestBody body);

    //提交交易数据
    @POST("/nztradeproxy/fund/tradedata.ashx")
    io.reactivex.Observable<String> postTradeData(@Body RequestBody body);

    //查询交易数据
    @GET("/nztradeproxy/fund/querytradedata.ashx")
    io.reactivex.Observable<String> queryTradeData(@Query("userToken") String userToken, @Query("zone") String zone,
                                               @Query("market") String market, @Query("symbol") String symbol);

    //获取委托详情
    @FormUrlEncoded
    @POST("/nztradeproxy/order/queryorderdetail.ashx")
    io.reactivex.Observable<String> requestEntrustDetail(@Field("param") String param, @Field("check") String check);
}
