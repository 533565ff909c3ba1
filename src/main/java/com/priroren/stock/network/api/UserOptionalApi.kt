/*
 * Reads the user's watchlist as a raw String for the caller to parse, and posts an update given as
 * a prebuilt okhttp RequestBody.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.JsonRespCommon
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 类描述：用户自选股
 */
interface UserOptionalApi {

    companion object Host {
        /**
         * Unlike the other hosts here, this one ends in a slash and its paths have none, so each
         * path is appended after it.
         */
        private val baseUrl = "https://${MyApplicationLike.isTestHTTP()}stocksz.stockapp.example/"
        fun getBaseUrl(): String {
            return baseUrl
        }
    }

    /**
     * 用户自选
     */
    @GET("api/UserOptional/getall")
    suspend fun getUserOptional(
        @Query("userToken") userToken: String
    ): String

    @POST("api/UserOptional/UpdateUserOptional")
    suspend fun updateUserOptional(
        @Body body: RequestBody
    ): JsonRespCommon
}
