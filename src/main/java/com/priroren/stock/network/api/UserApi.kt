/*
 * Declares Retrofit suspend calls for user info, check-in, weekly sign info and unread messages.
 * The base URL is built once, on first use of the companion, with the result of isTestHTTP placed
 * in front of the host name.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.JsonRespSignInfo
import com.priroren.stock.data.entity.RedDotEntity
import com.priroren.stock.mytab.activity.switchaccount.bean.UserNewInfoBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 用户信息、签到与未读消息 API（与 MainApi 同一主机）
 */
interface UserApi {

    @GET("user/api/userinfo")
    suspend fun getUserInfo(@Query("userToken") userToken: String): UserNewInfoBean

    @POST("ads/checkin.ashx")
    suspend fun checkIn(): String

    @GET("ads/weeksigninfo.ashx")
    suspend fun getWeekSignInfo(): JsonRespSignInfo

    /**
     * The leading slash makes Retrofit resolve this path from the host root.
     */
    @GET("/im/api/MessageList/GetUserUnread")
    suspend fun getUnreadMessages(): RedDotEntity

    companion object {
        private val baseUrl: String = "https://${MyApplicationLike.isTestHTTP()}api.broker-app.example/"
        fun getBaseUrl() = baseUrl
    }
}
