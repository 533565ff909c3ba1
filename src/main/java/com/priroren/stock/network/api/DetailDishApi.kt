/*
 * Declares one suspend GET that fetches DetailFiveData for a code and market. It passes step,
 * start and end to the server unchanged as query parameters. The companion supplies the host that
 * the absolute path resolves against.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.DetailFiveData

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 五档盘口详情 API
 */
interface DetailDishApi {

    @GET("/squote/quotedata/detailfivedish.ashx")
    suspend fun fetchFiveDishDetail(
        @Query("code") code: String,
        @Query("stockMarket") stockMarket: String,
        @Query("step") step: Int,
        @Query("start") start: Int,
        @Query("end") end: Int
    ): DetailFiveData

    companion object {
        private val baseUrl: String = "https://${MyApplicationLike.isTestHTTP()}dish.example"
        fun getBaseUrl() = baseUrl
    }
}
