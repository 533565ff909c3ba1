/*
 * Declares one suspend GET that sends the user token as a query parameter and converts the reply
 * into JsonRespMyFragment. The companion exposes a base URL that is built once, at companion
 * initialization.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.JsonRespMyFragment

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 我的标签页 API
 */
interface MyTabApi {

    @GET("/api/MyTab/MyTabData")
    suspend fun fetchMyTabData(
        @Query("userToken") userToken: String
    ): JsonRespMyFragment

    companion object {
        private val baseUrl: String = "https://${MyApplicationLike.isTestHTTP()}promote.example?=PROMOTE_TOKEN_PLACEHOLDER"
        fun getBaseUrl() = baseUrl
    }
}
