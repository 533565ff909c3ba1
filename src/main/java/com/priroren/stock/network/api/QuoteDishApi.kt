/*
 * Declares one suspend GET that fetches DetailFiveData by code, market, step and a start/end
 * range. It has the same parameters and return type as DetailDishApi but a different path and
 * host. The companion's base URL is built once from isTestHTTP().
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.DetailFiveData

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * usquote 盘口数据 API
 */
interface QuoteDishApi {

    @GET("/usquote/quotedata/getdishbystep.ashx")
    suspend fun fetchFiveDishByStep(
        @Query("code") code: String,
        @Query("stockMarket") stockMarket: String,
        @Query("step") step: Int,
        @Query("start") start: Int,
        @Query("end") end: Int
    ): DetailFiveData

    companion object {
        private val baseUrl: String = "https://${MyApplicationLike.isTestHTTP()}usdish.example"
        fun getBaseUrl() = baseUrl
    }
}
