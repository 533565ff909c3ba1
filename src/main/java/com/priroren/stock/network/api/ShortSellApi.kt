/*
 * Declares three suspend GETs keyed by symbol, two of which also take an endTime. Each converts
 * its reply into a different entity. Every argument is nullable, and Retrofit leaves a null
 * argument out of the URL.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.JsonRespHkAnalysisTotal
import com.priroren.stock.data.entity.JsonRespHkEveryDayShortSell
import com.priroren.stock.data.entity.JsonRespHkGangGuTong

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 沽空比例 / 港股通 API
 *
 * - /f10/api/hk/HKShortSellingRatio  (沽空比例)
 * - /f10/api/hk/HKAnalysisTab        (统计分析)
 * - /f10/api/hk/HKSHSZShareHolding   (沪市/深市持仓)
 */
interface ShortSellApi {

    /**
     * With endTime null only symbol is sent, and with both arguments null the request has no query
     * string at all.
     */
    @GET("/f10/api/hk/HKShortSellingRatio")
    suspend fun fetchShortSellingRatio(
        @Query("symbol") symbol: String?,
        @Query("endTime") endTime: String?
    ): JsonRespHkEveryDayShortSell

    @GET("/f10/api/hk/HKAnalysisTab")
    suspend fun fetchAnalysisTab(
        @Query("symbol") symbol: String?
    ): JsonRespHkAnalysisTotal

    @GET("/f10/api/hk/HKSHSZShareHolding")
    suspend fun fetchShszShareHolding(
        @Query("symbol") symbol: String?,
        @Query("endTime") endTime: String?
    ): JsonRespHkGangGuTong

    companion object {
        private val baseUrl: String = "https://${MyApplicationLike.isTestHTTP()}api.example"
        fun getBaseUrl() = baseUrl
    }
}
