/*
 * Fetches A-share analysis data for an inner code over a number of days from the host in the
 * companion. A null innercode is left out of the query string.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 类描述：A股分析
 */
interface StockAnalysisApi {

    companion object Host {
        private val baseUrl = "https://${MyApplicationLike.isTestHTTP()}stq.quoteprovider.example"
        fun getBaseUrl(): String {
            return baseUrl
        }
    }

    /**
     * A股分析
     */
    @GET("/taoquant/StockData/GetShareProduct")
    suspend fun getShareProduct(
        @Query("innercode") innercode: String?, @Query("days") days: Int
    ): JsonRespAStockAnalysis
}
