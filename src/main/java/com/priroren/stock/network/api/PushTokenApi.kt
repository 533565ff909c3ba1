/*
 * Declares suspend form-encoded POSTs that bind and unbind a push token for a user token. Retrofit
 * writes the two @Field values as an application/x-www-form-urlencoded body. Both calls send the
 * same fields and return JsonRespBindResult, differing only in path.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.JsonRespBindResult

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 推送 Token 相关 API
 */
interface PushTokenApi {

    @FormUrlEncoded
    @POST("/api/TPNSToken/bind")
    suspend fun bindPushToken(
        @Field("UserToken") userToken: String,
        @Field("PushToken") pushToken: String
    ): JsonRespBindResult

    @FormUrlEncoded
    @POST("/api/TPNSToken/unbind")
    suspend fun unbindPushToken(
        @Field("UserToken") userToken: String,
        @Field("PushToken") pushToken: String
    ): JsonRespBindResult

    companion object {
        private val baseUrl: String = "https://${MyApplicationLike.isTestHTTP()}push.example"
        fun getBaseUrl() = baseUrl
    }
}
