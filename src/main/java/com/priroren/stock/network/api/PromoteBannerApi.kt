/*
 * Fetches activity banners of a given type from the promote host kept in the companion.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.JsonRespBannerV2
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 类描述：广告页
 */
interface PromoteBannerApi {

    companion object Host {
        /**
         * The same host string as PromoteHostConfig, built the same way from isTestHTTP().
         */
        private val baseUrl = "https://${MyApplicationLike.isTestHTTP()}promote.stockapp.example"
        fun getBaseUrl(): String {
            return baseUrl
        }
    }

    /**
     * 获取活动Banner
     */
    @GET("/api/ActivityBanner/v2")
    suspend fun getActivityBanner(
        @Query("type") type: Int
    ): JsonRespBannerV2

}
