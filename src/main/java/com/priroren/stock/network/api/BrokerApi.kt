/*
 * Declares suspend Retrofit GET calls for broker top-ten holdings, broker participants, IPO info
 * and a tip view. The Retrofit instance's converter turns each response body into the entity named
 * as the return type. The companion holds the base URL that these paths resolve against.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.BeforeTradingStatusData
import com.priroren.stock.data.entity.HKVIPTipVIewData
import com.priroren.stock.data.entity.JsonRespBrokerParticipant
import com.priroren.stock.data.entity.JsonRespHKBrokerShareHoldingTopTen

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Broker 类 API（基于 retrofit2）
 */
interface BrokerApi {

    /**
     * Retrofit leaves a nullable query argument out of the URL when it is null, so a null days
     * sends only usertoken and symbol.
     */
    @GET("api/HKBrokerShareHolding/topten")
    suspend fun fetchBrokerTopTen(
        @Query("usertoken") userToken: String?,
        @Query("symbol") symbol: String?,
        @Query("days") days: String?
    ): JsonRespHKBrokerShareHoldingTopTen

    @GET("api/HKBrokerParticipant")
    suspend fun fetchBrokerParticipants(
        @Query("usertoken") userToken: String,
        @Query("symbol") symbol: String,
        @Query("isanpan") isanpan: Int
    ): JsonRespBrokerParticipant

    /**
     * This path starts with a slash, unlike the two above it, so Retrofit resolves it from the
     * host root and ignores any path in the base URL.
     */
    @GET("/api/IPO/IPOInfoExt")
    suspend fun fetchIpoInfo(
        @Query("symbol") symbol: String?,
        @Query("market") market: String?
    ): BeforeTradingStatusData

    @GET("/api/LevelTwoAdvertising")
    suspend fun fetchVipTip(
        @Query("type") type: Int
    ): HKVIPTipVIewData

    companion object {
        /**
         * This is built once, when the companion is first initialized. The result of isTestHTTP()
         * is placed directly before the host name.
         */
        private val baseUrl: String = "https://${MyApplicationLike.isTestHTTP()}quoteapi.example/"
        fun getBaseUrl() = baseUrl
    }
}
