/*
 * Fetches the Hong Kong five-level order book for one code and market, with step, start and end
 * query values, from the host in the companion.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.DetailFiveData
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 类描述：港股行情
 */
interface HkQuoteApi {

    companion object Host {
        /**
         * DetailFiveData is also the result of QuoteApi.getDetailFive, which uses a different host
         * and path.
         */
        private val baseUrl = "https://${MyApplicationLike.isTestHTTP()}shqhk.quoteprovider.example"
        fun getBaseUrl(): String {
            return baseUrl
        }
    }

    /**
     * 港股五档
     */
    @GET("/hkquote/quotedata/getdishbystep.ashx")
    suspend fun getHkDetailFive(
        @Query("code") code: String,
        @Query("stockMarket") stockMarket: String,
        @Query("step") step: Int,
        @Query("start") start: Int,
        @Query("end") end: Int
    ): DetailFiveData
}
