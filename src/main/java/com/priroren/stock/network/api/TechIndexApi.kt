/*
 * Declares three calls: a GET for technical-index data by market, symbol and an int
 * detailedmarket, a parameterless GET for the user's index configuration, and a POST. The POST
 * passes a Map<String, Int> as @Body, which the Retrofit instance's converter serializes into the
 * request body. The companion builds the base URL once from isTestHTTP().
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.JsonRespEditTechIndex
import com.priroren.stock.data.entity.JsonResultTechIndexConfig
import com.priroren.stock.data.entity.JsonResultTechIndexData

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 技术指标 API
 */
interface TechIndexApi {

    @GET("/api/tech")
    suspend fun fetchTechIndex(
        @Query("market") market: String,
        @Query("symbol") symbol: String,
        @Query("detailedmarket") detailedmarket: Int
    ): JsonResultTechIndexData

    @GET("/api/tech/usertech")
    suspend fun fetchUserTechConfig(): JsonResultTechIndexConfig

    @POST("/api/tech/usertech/edit")
    suspend fun editUserTechConfig(
        @Body body: Map<String, Int>
    ): JsonRespEditTechIndex

    companion object {
        private val baseUrl: String = "https://${MyApplicationLike.isTestHTTP()}stocks.example"
        fun getBaseUrl() = baseUrl
    }
}
