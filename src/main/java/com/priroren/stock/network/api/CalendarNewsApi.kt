/*
 * Declares one paged Retrofit GET for the calendar news list. It filters by event type, country,
 * star rating, own-only flag, time range and market, and takes a quote-display flag. The companion
 * holds the host root.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.JsonRespCalendarNews
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit drops a nullable String filter from the query string when it is null. The Int flags and
 * paging values are always sent, so a 0 is sent rather than omitted.
 */
interface CalendarNewsApi {

    companion object Host {
        private val baseUrl = "https://${MyApplicationLike.isTestHTTP()}news.stockapp.example"
        fun getBaseUrl(): String {
            return baseUrl
        }
    }

    /**
     * 导读日历列表
     */
    @GET("/api/CalendarNews/List_V2")
    suspend fun getCalendarNewsList(
        @Query("userToken") userToken: String?,
        @Query("eventType") eventType: Int,
        @Query("country") country: String?,
        @Query("star") star: String?,
        @Query("mySelf") mySelf: Int,
        @Query("beginTime") beginTime: String?,
        @Query("endTime") endTime: String?,
        @Query("isShowQuotation") isShowQuotation: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("market") market: String?,
    ): JsonRespCalendarNews
}
