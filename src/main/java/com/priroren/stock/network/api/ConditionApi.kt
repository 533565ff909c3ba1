/*
 * Reads one condition order's details by id and posts an updated condition order as a JSON string,
 * both against the condition host held in the companion.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.ConditionRecordDetailYLBean
import com.priroren.stock.data.entity.PlaceOrderResultTJZData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 类描述：条件单信息
 */
interface ConditionApi {

    companion object Host {
        /**
         * Declared var, but only this companion can reach it and nothing here reassigns it, so it
         * keeps the value built at first access. TradeApi uses the same /Condition paths against
         * another host, with a different detail result type.
         */
        private var baseUrl = "https://${MyApplicationLike.isTestHTTP()}condition.stockapp.example"
        fun getBaseUrl(): String = baseUrl
    }

    /**
     * 条件单详情
     */
    @GET("/Condition/OrderDetail")
    suspend fun getConditionRecordDetail(
        @Query("conditionId") conditionId: String
    ): ConditionRecordDetailYLBean

    /**
     * 更新条件单
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("/Condition/UpdateOrder")
    suspend fun updateConditionOrder(@Body params: String): PlaceOrderResultTJZData
}
