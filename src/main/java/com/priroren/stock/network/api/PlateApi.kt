/*
 * Declares suspend Retrofit GETs for plate indices in two markets, covering timelines, K-lines,
 * quotations, industry and concept heat lists, market-page up/down boards, plate detail and
 * constituent lists. Most HK calls have a US counterpart with the same parameters and response
 * type, differing only in path. The market-page boards are the exception to this pairing. Every
 * call sends userToken as a query parameter, and the companion supplies the base URL that the
 * absolute paths resolve against.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.JsonRespConstituentStock
import com.priroren.stock.data.entity.JsonRespHotPlate
import com.priroren.stock.data.entity.JsonRespMarketPlate
import com.priroren.stock.data.entity.JsonRespPlateDetail
import com.priroren.stock.data.entity.JsonRespPlateIndexHkQuotation
import com.priroren.stock.data.entity.JsonRespPlateIndexKLine
import com.priroren.stock.data.entity.JsonRespPlateIndexTimeLine

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 板块类 API
 */
interface PlateApi {

    // ========== 港股板块指数 ==========

    @GET("/api/HKPlateTimeLine")
    suspend fun fetchHkPlateTimeLine(
        @Query("userToken") userToken: String,
        @Query("symbol") symbol: String,
        @Query("type") type: String
    ): JsonRespPlateIndexTimeLine

    /**
     * The request is bounded by endTime and count, and both are sent exactly as the caller passes
     * them. The US K-line call below takes the same arguments.
     */
    @GET("/api/HKPlateKLine")
    suspend fun fetchHkPlateKLine(
        @Query("userToken") userToken: String,
        @Query("symbol") symbol: String,
        @Query("type") type: String,
        @Query("endTime") endTime: String,
        @Query("count") count: Int
    ): JsonRespPlateIndexKLine

    /**
     * The US quotation call below reuses this HK response type, so a change to
     * JsonRespPlateIndexHkQuotation affects both markets.
     */
    @GET("/api/HKPlateQuotation")
    suspend fun fetchHkPlateQuotation(
        @Query("userToken") userToken: String,
        @Query("symbol") symbol: String
    ): JsonRespPlateIndexHkQuotation

    // ========== 美股板块指数 ==========

    @GET("/api/USPlateTimeLine")
    suspend fun fetchUsPlateTimeLine(
        @Query("userToken") userToken: String,
        @Query("symbol") symbol: String,
        @Query("type") type: String
    ): JsonRespPlateIndexTimeLine

    @GET("/api/USPlateKLine")
    suspend fun fetchUsPlateKLine(
        @Query("userToken") userToken: String,
        @Query("symbol") symbol: String,
        @Query("type") type: String,
        @Query("endTime") endTime: String,
        @Query("count") count: Int
    ): JsonRespPlateIndexKLine

    @GET("/api/USPlateQuotation")
    suspend fun fetchUsPlateQuotation(
        @Query("userToken") userToken: String,
        @Query("symbol") symbol: String
    ): JsonRespPlateIndexHkQuotation

    // ========== 行业/概念板块热度 ==========

    @GET("/api/HKPlateUpDowList/Industry")
    suspend fun fetchHkPlateIndustryList(
        @Query("userToken") userToken: String,
        @Query("page") page: Int?,
        @Query("count") count: Int,
        @Query("dir") dir: String
    ): JsonRespHotPlate

    /**
     * The four heat-list calls share one signature. A null page leaves the page parameter out of
     * the URL, while count and dir are always sent.
     */
    @GET("/api/HKPlateUpDowList/Concept")
    suspend fun fetchHkPlateConceptList(
        @Query("userToken") userToken: String,
        @Query("page") page: Int?,
        @Query("count") count: Int,
        @Query("dir") dir: String
    ): JsonRespHotPlate

    @GET("/api/USPlateUpDowList/Industry")
    suspend fun fetchUsPlateIndustryList(
        @Query("userToken") userToken: String,
        @Query("page") page: Int?,
        @Query("count") count: Int,
        @Query("dir") dir: String
    ): JsonRespHotPlate

    @GET("/api/USPlateUpDowList/Concept")
    suspend fun fetchUsPlateConceptList(
        @Query("userToken") userToken: String,
        @Query("page") page: Int?,
        @Query("count") count: Int,
        @Query("dir") dir: String
    ): JsonRespHotPlate

    // ========== 市场页涨跌榜 ==========

    @GET("/api/quotepage/HKBoardUpDownList")
    suspend fun fetchHkBoardUpDownList(
        @Query("userToken") userToken: String,
        @Query("mainBoardDir") mainBoardDir: Int,
        @Query("gemDir") gemDir: Int
    ): JsonRespMarketPlate

    /**
     * Unlike the HK board call, this one takes no direction arguments, so the request carries only
     * the user token.
     */
    @GET("/api/USQuotePage/PlateUpDownList")
    suspend fun fetchUsPlateUpDownList(
        @Query("userToken") userToken: String
    ): JsonRespMarketPlate

    // ========== 板块详情 ==========

    @GET("/api/HKPlateDetail")
    suspend fun fetchHkPlateDetail(
        @Query("userToken") userToken: String,
        @Query("symbol") symbol: String,
        @Query("needDistData") needDistData: String,
        @Query("page") page: Int?,
        @Query("count") count: Int,
        @Query("dir") dir: String
    ): JsonRespPlateDetail

    /**
     * This has the same shape as the HK detail call. needDistData is a String rather than a
     * Boolean, so the caller chooses its exact text, and a null page is dropped from the query.
     */
    @GET("/api/USPlateDetail")
    suspend fun fetchUsPlateDetail(
        @Query("userToken") userToken: String,
        @Query("symbol") symbol: String,
        @Query("needDistData") needDistData: String,
        @Query("page") page: Int?,
        @Query("count") count: Int,
        @Query("dir") dir: String
    ): JsonRespPlateDetail

    /**
     * Concept detail drops needDistData but otherwise takes the plate detail parameters and
     * returns the same JsonRespPlateDetail.
     */
    @GET("/api/HKPlateDetail/MarketPageConceptDetail")
    suspend fun fetchHkPlateConceptDetail(
        @Query("userToken") userToken: String,
        @Query("symbol") symbol: String,
        @Query("page") page: Int?,
        @Query("count") count: Int,
        @Query("dir") dir: String
    ): JsonRespPlateDetail

    @GET("/api/USPlateDetail/MarketPageConceptDetail")
    suspend fun fetchUsPlateConceptDetail(
        @Query("userToken") userToken: String,
        @Query("symbol") symbol: String,
        @Query("page") page: Int?,
        @Query("count") count: Int,
        @Query("dir") dir: String
    ): JsonRespPlateDetail

    // ========== 成份股 ==========

    @GET("/api/HKPlateDetail")
    suspend fun fetchHkPlateConstituents(
        @Query("userToken") userToken: String,
        @Query("symbol") symbol: String,
        @Query("needDistData") needDistData: String,
        @Query("page") page: Int?,
        @Query("count") count: Int,
        @Query("dir") dir: String
    ): JsonRespConstituentStock

    /**
     * This call, like its HK twin above, hits the same path with the same parameters as the
     * matching plate detail call. The difference is that it converts the body into
     * JsonRespConstituentStock. As a result, a change to that endpoint's reply affects both the
     * detail and constituent calls of a market.
     */
    @GET("/api/USPlateDetail")
    suspend fun fetchUsPlateConstituents(
        @Query("userToken") userToken: String,
        @Query("symbol") symbol: String,
        @Query("needDistData") needDistData: String,
        @Query("page") page: Int?,
        @Query("count") count: Int,
        @Query("dir") dir: String
    ): JsonRespConstituentStock

    companion object {
        /**
         * This is built once at companion initialization. Unlike BrokerApi's base URL it has no
         * trailing slash, which causes no problem here because every path in this interface starts
         * with a slash.
         */
        private val baseUrl: String = "https://${MyApplicationLike.isTestHTTP()}quoteapi.example"
        fun getBaseUrl() = baseUrl
    }
}
