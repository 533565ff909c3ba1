/*
 * Declares one suspend GET that converts its reply into MarketIndexTimeData, with the base URL
 * built once at companion initialization.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.MarketIndexTimeData

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 时间线 API
 */
interface TimelineApi {

    /**
     * Retrofit repeats the parameter for each list element. For example, listOf("A", "B") yields
     * symbols=A&symbols=B, and an empty list adds no symbols parameter at all.
     */
    @GET("/api/timeline")
    suspend fun fetchIndexTimeline(
        @Query("symbols") symbols: List<String>
    ): MarketIndexTimeData

    companion object {
        private val baseUrl: String = "https://${MyApplicationLike.isTestHTTP()}quoteapi.example"
        fun getBaseUrl() = baseUrl
    }
}
