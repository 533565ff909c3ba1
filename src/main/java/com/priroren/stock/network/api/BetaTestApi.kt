package com.priroren.stock.network.api

import com.priroren.stock.data.entity.JsonRespActiveBetaVersion
import com.priroren.stock.data.entity.JsonRespDisableBetaTestAlert
import com.priroren.stock.data.entity.JsonRespGetBetaInfo
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 类描述：内测
 */
interface BetaTestApi {

    /**
     * 获取内测信息
     */
    @GET("/api/BetaTest/GetBetaInfo")
    suspend fun getBetaInfo(@Query("userToken") userToken: String): JsonRespGetBetaInfo

    /**
     * 屏蔽我的内测提醒
     */
    @GET("/api/BetaTest/DisabledBetaAlert")
    suspend fun disableBetaAlert(
            @Query("userToken") userToken: String,
            @Query("betaID") betaID: Int
    ): JsonRespDisableBetaTestAlert

    /**
     * 获取内测最新版本
     */
    @GET("/api/BetaTest/ActiveBetaVersion")
    suspend fun activeBetaVersion(
            @Query("userToken") userToken: String,
            @Query("betaVersion") betaVersion: String
    ): JsonRespActiveBetaVersion
}
