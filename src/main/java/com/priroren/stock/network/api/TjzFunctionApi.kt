/*
 * Declares two parameterless suspend GETs for two TJZ function-list paths, both converting their
 * reply into TjzMoreBean. The companion supplies the base URL that the absolute paths resolve
 * against.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.fragment.trade.tjzaccount.tjzmore.bean.TjzMoreBean

import retrofit2.http.GET

/**
 * TJZ 功能列表 API
 */
interface TjzFunctionApi {

    /**
     * TJZ 功能列表
     */
    @GET("/trade/getfunclist4tjz.ashx")
    suspend fun fetchTjzFuncList(): TjzMoreBean

    /**
     * TJZ 功能列表（_a 版本）
     */
    @GET("/trade/getfunclist4tjz_a.ashx")
    suspend fun fetchTjzFuncListA(): TjzMoreBean

    companion object {
        private var baseUrl: String =
            "https://${MyApplicationLike.isTestHTTP()}api.example"

        fun getBaseUrl(): String = baseUrl
    }
}
