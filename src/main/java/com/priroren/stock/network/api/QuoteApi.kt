/*
 * Fetches A-share five-level depth for a code and market, and the quote home list of a given page
 * size, both from the host in the companion.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.DetailFiveData
import com.priroren.stock.quotes.model.MarketAEntity
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 类描述：行情
 */
interface QuoteApi {

    companion object Host {
        /**
         * getDetailFive's path starts with a slash and getQuoteHomeList's does not, but this base
         * has no path of its own, so both resolve at the host root. A null code or stockMarket is
         * left out of the URL.
         */
        private val baseUrl = "https://${MyApplicationLike.isTestHTTP()}shq.quoteprovider.example"
        fun getBaseUrl(): String {
            return baseUrl
        }
    }

    /**
     * A股五档
     */
    @GET("/aquote/quotedata/detailfivedish.ashx")
    suspend fun getDetailFive(
        @Query("code") code: String?,
        @Query("stockMarket") stockMarket: String?,
        @Query("step") step: Int,
        @Query("start") start: Int,
        @Query("end") end: Int
    ): DetailFiveData

    /**
     * 行情
     */
    @GET("aquote/gpn/quotehomenew.ashx")
    suspend fun getQuoteHomeList(
        @Query("pagesize") pagesize: Int
    ): MarketAEntity
}
