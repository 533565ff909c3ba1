/*
 * Declares three parameterless suspend GETs. Two are scroll-bar feeds, one under a /us prefix, and
 * both convert into ScrollbarZSDataInfo. The third is an icon list for the US quote page. The
 * companion's base URL is built once from isTestHTTP().
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.JsonRespMarketUsFunction
import com.priroren.stock.data.entity.ScrollbarZSDataInfo

import retrofit2.http.GET

/**
 * 滚动栏 / 市场功能图标 API
 */
interface ScrollbarApi {

    @GET("/api/ScrollBar")
    suspend fun fetchScrollBar(): ScrollbarZSDataInfo

    @GET("/us/api/ScrollBar")
    suspend fun fetchUsScrollBar(): ScrollbarZSDataInfo

    @GET("/api/USQuotePage/IconList")
    suspend fun fetchUsIconList(): JsonRespMarketUsFunction

    companion object {
        private val baseUrl: String = "https://${MyApplicationLike.isTestHTTP()}quoteapi.example"
        fun getBaseUrl() = baseUrl
    }
}
