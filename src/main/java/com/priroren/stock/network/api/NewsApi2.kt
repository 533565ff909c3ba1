/*
 * Declares two suspend GETs: a hot-news list that takes no parameters, and plate news. The
 * plate-news call filters by plate code, a quotation flag, an optional time window and a count.
 * The companion builds its base URL once from isTestHTTP().
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.JsonRespHotNews
import com.priroren.stock.data.entity.JsonRespPlateIndexNews

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 新闻 API
 */
interface NewsApi2 {

    @GET("/api/SearchNews/HotNewsList")
    suspend fun fetchHotNews(): JsonRespHotNews

    /**
     * A null beginTimestamp or endTimestamp is left out of the query, so either bound can be
     * omitted. count is a non-null Int and is always sent.
     */
    @GET("/api/News/List4Plate")
    suspend fun fetchPlateNews(
        @Query("plateCode") plateCode: String,
        @Query("isShowQuotation") isShowQuotation: Int,
        @Query("beginTimestamp") beginTimestamp: Long?,
        @Query("endTimestamp") endTimestamp: Long?,
        @Query("count") count: Int
    ): JsonRespPlateIndexNews

    companion object {
        /**
         * This host uses https, like the hosts in the other APIs.
         */
        private val baseUrl: String = "https://${MyApplicationLike.isTestHTTP()}news.example"
        fun getBaseUrl() = baseUrl
    }
}
