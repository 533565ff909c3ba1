/*
 * Declares two Retrofit suspend GET calls on one host, each taking a single type query value: one
 * returns advertisement banners and the other the home-page function buttons. The companion holds
 * the host root they share.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.JsonRespBanner2
import com.priroren.stock.data.entity.StockAccountIconJumpData
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 广告公共接口
 */
interface AdsApi {

    companion object Host {
        /**
         * Built once, when the companion is first used. Whatever MyApplicationLike.isTestHTTP()
         * returns is placed directly before the host name.
         */
        private val baseUrl = "https://${MyApplicationLike.isTestHTTP()}api.stockapp.example"
        fun getBaseUrl(): String {
            return baseUrl
        }
    }

    /**
     * 获取广告页
     */
    @GET("/ads/getads.ashx")
    suspend fun getAds(
        @Query("type") type: Int
    ): JsonRespBanner2

    /**
     * 获取首页功能按钮
     */
    @GET("/trade/gethomefunc.ashx")
    suspend fun getHomeFunctions(
        @Query("type") type: Int
    ): StockAccountIconJumpData
}
