/*
 * Declares three GETs on one host for a US symbol: the daily short-selling ratio and open short
 * positions, each bounded by an end time, and the analysis tab summary.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.JsonRespUsAnaylysisTotal
import com.priroren.stock.data.entity.JsonRespUsEverydayShortSell
import com.priroren.stock.data.entity.JsonRespUsNotLiquidationShortSell
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 类描述：美股做空分析、未平仓
 */
interface UsShortSellApi {

    companion object Host {
        /**
         * symbol and endTime are nullable, and Retrofit leaves a null query value out of the URL,
         * so a null endTime sends no time bound at all.
         */
        private val baseUrl = "https://${MyApplicationLike.isTestHTTP()}api.stockapp.example"
        fun getBaseUrl(): String {
            return baseUrl
        }
    }

    /**
     * 美股做空分析
     */
    @GET("/f10/api/us/USShortSellingRatio")
    suspend fun getUsShortSellingRatio(
        @Query("symbol") symbol: String?,
        @Query("endTime") endTime: String?,
    ): JsonRespUsEverydayShortSell

    /**
     * 美股分析
     */
    @GET("/f10/api/us/USAnalysisTab")
    suspend fun getUsAnalysisTab(
        @Query("symbol") symbol: String?,
    ): JsonRespUsAnaylysisTotal

    /**
     * 美股未平仓
     */
    @GET("/f10/api/us/USOpenShort")
    suspend fun getUsOpenShort(
        @Query("symbol") symbol: String?, @Query("endTime") endTime: String?
    ): JsonRespUsNotLiquidationShortSell
}
