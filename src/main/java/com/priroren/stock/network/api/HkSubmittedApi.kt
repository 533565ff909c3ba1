/*
 * Requests a page of newly submitted Hong Kong listings, filtered by board and status, with a
 * sort-direction flag.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.HKSubmitted
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 类描述：港股新上市
 */
interface HkSubmittedApi {

    companion object Host {
        /**
         * A var that nothing in this private companion reassigns, so it holds its first-access
         * value.
         */
        private var baseUrl = "https://${MyApplicationLike.isTestHTTP()}api.stockapp.example"
        fun getBaseUrl(): String {
            return baseUrl
        }
    }

    /**
     * All five query values are Ints, so each is always sent. page and pageSize pick the slice.
     */
    @GET("/ipoapi/api/hk/HKSubmitted")
    suspend fun getHkSubmitted(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("board") board: Int,
        @Query("status") status: Int,
        @Query("isDesc") isDesc: Int
    ): HKSubmitted
}
