/*
 * Declares one suspend GET that pages notice details by index and size for a relationId and mt.
 * Because the return type is String, the Retrofit instance must have a converter that can produce
 * String, or creating the call throws.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 消息通知相关 API
 * 该接口返回原始字符串。
 */
interface NoticeApi {

    @GET("/im/api/MessageList/NoticeDetail")
    suspend fun fetchNoticeDetail(
        @Query("index") index: Int,
        @Query("size") size: Int,
        @Query("relationId") relationId: String,
        @Query("mt") mt: Int
    ): String

    companion object {
        private val baseUrl: String = "https://${MyApplicationLike.isTestHTTP()}api.example"
        fun getBaseUrl() = baseUrl
    }
}
