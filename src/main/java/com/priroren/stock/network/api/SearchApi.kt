/*
 * Declares two suspend GETs: a parameterless one for hot stocks, and a search that sends the query
 * text as q, which Retrofit URL-encodes. The companion supplies the base URL that both absolute
 * paths resolve against.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.HotSearchResponse
import com.priroren.stock.data.entity.JsonRespSearch

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 搜索相关 API
 */
interface SearchApi {

    @GET("/api/hotstock")
    suspend fun fetchHotStocks(): HotSearchResponse

    @GET("/api/search")
    suspend fun searchStocks(
        @Query("q") q: String
    ): JsonRespSearch

    companion object {
        private val baseUrl: String = "https://${MyApplicationLike.isTestHTTP()}stocks.example"
        fun getBaseUrl() = baseUrl
    }
}
