package com.priroren.stock.network.api;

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
     * host root and the trailing slash has no effect. Each call sends a form-encoded param and its
     * check value as a pair.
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
}
