/*
 * Serves two risk-rate paths, each in two call styles: a suspend function returning the converted
 * RiskManageTJZBean, and an RxJava Observable that emits the body as a String. Both styles of a
 * path send the same userToken and fundAccountId.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.RiskManageTJZBean

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 风险率 API（协程版本 + Rx 版本）
 */
interface RiskRateApi {

    @GET("/Client/USRiskRateV2")
    suspend fun fetchUsRiskRate(
        @Query("userToken") userToken: String,
        @Query("fundAccountId") fundAccountId: String
    ): RiskManageTJZBean

    /**
     * The Observable form needs an RxJava call adapter and a String-producing converter on the
     * Retrofit instance. The request runs only when the Observable is subscribed.
     */
    @GET("/Client/USRiskRateV2")
    fun queryFundAccount(
        @Query("userToken") userToken: String,
        @Query("fundAccountId") fundAccountId: String
    ): io.reactivex.Observable<String>

    @GET("/Client/RiskRateV2")
    suspend fun fetchRiskRate(
        @Query("userToken") userToken: String,
        @Query("fundAccountId") fundAccountId: String
    ): RiskManageTJZBean

    @GET("/Client/RiskRateV2")
    fun queryDetail(
        @Query("userToken") userToken: String,
        @Query("fundAccountId") fundAccountId: String
    ): io.reactivex.Observable<String>

    companion object {
        private val baseUrl: String = "https://${MyApplicationLike.isTestHTTP()}trade.example"
        fun getBaseUrl() = baseUrl
    }
}
