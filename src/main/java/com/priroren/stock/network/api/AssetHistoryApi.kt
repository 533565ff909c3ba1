/*
 * Declares one Retrofit GET with no parameters that returns the historical asset records as
 * JsonRespAssetHistory, against the host kept in the companion.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.JsonRespAssetHistory
import retrofit2.http.GET

/**
 * 类描述：历史资产
 */
interface AssetHistoryApi {
    companion object Host {
        /**
         * The isTestHTTP() prefix goes before the host name, and the path's leading slash resolves
         * at the host root.
         */
        private val baseUrl = "https://${MyApplicationLike.isTestHTTP()}ylcoreapi.stockapp.example"
        fun getBaseUrl(): String {
            return baseUrl
        }
    }

    /**
     * 请求历史资产数据
     */
    @GET("/Fund/HisAssetRecord")
    suspend fun getAssetHistory(): JsonRespAssetHistory

}
