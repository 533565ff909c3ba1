/*
 * Declares the trade-partner calls: placing A-share and US orders, loading their order pages,
 * updating a condition order, reading condition order details and reading one stock's trade quote.
 * Every POST takes a caller-built JSON string as its body under a JSON Content-Type header. Every
 * call goes to the host kept in the companion.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean
import com.priroren.stock.data.entity.PlaceOrderResultTJZData
import com.priroren.stock.data.entity.StockQuoteInfoData
import com.priroren.stock.data.entity.TJZTradePageData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface TradeApi {

    companion object Host {
        /**
         * A var that nothing in this private companion reassigns, so it keeps the value built from
         * isTestHTTP() at first access.
         */
        private var baseUrl = "https://${MyApplicationLike.isTestHTTP()}trade.tradepartner.example"

        fun getBaseUrl() = baseUrl
    }

    /**
     * 提交订单
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("/Trade/PlaceOrder")
    suspend fun placeOrder(@Body params: String): PlaceOrderResultTJZData

    /**
     * 提交美股订单
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("/USTrade/PlaceOrder")
    suspend fun placeUsOrder(@Body params: String): PlaceOrderResultTJZData

    /**
     * 获取提交页信息
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("/Trade/TradePageV2")
    suspend fun getTradePage(@Body params: String): TJZTradePageData

    /**
     * 获取美股提交页信息
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("/USTrade/TradePageV2")
    suspend fun getTradePageUs(@Body params: String): TJZTradePageData

    /**
     * Updates a condition order. ConditionApi.updateConditionOrder posts to the same path and
     * returns the same PlaceOrderResultTJZData, but on the condition host.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("/Condition/UpdateOrder")
    suspend fun updateOrder(@Body params: String): PlaceOrderResultTJZData

    /**
     * 条件单详情
     */
    @GET("/Condition/OrderDetail")
    suspend fun getConditionOrderDetail(
        @Query("conditionId") conditionId: String
    ): ConditionRecordDetailTJZBean

    /**
     * 交易行情 (last price, price step, lot size) of one stock, as the condition-order edit and the
     * TJZ trade page show it
     */
    @GET("/Trade/QuoteInfo")
    suspend fun getStockQuoteInfo(
        @Query("symbol") symbol: String,
        @Query("market") market: String
    ): StockQuoteInfoData
}
