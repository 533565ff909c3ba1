/*
 * Loads the proxy trade page and submits a proxy order. Both methods carry @Encrypted, so with
 * EncryptedConverterFactory installed, the String body is sent encrypted and signed as a form and
 * the reply is decrypted before Gson parses it.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.ForeignBuyPageData
import com.priroren.stock.data.entity.JsonRespYlBasicEntity
import com.priroren.stock.network.crypto.Encrypted
import retrofit2.http.Body
import retrofit2.http.POST

interface TradeProxyApi {

    companion object Host {
        private val baseUrl = "https://${MyApplicationLike.isTestHTTP()}trade.stockapp.example"
        fun getBaseUrl() = baseUrl
    }

    /**
     * 交易页
     */
    @Encrypted
    @POST("/nztradeproxy/order/tradepage.ashx")
    suspend fun getTradePageProxy(@Body params: String): ForeignBuyPageData

    /**
     * 提交订单
     */
    @Encrypted
    @POST("/nztradeproxy/order/order.ashx")
    suspend fun placeOrderProxy(@Body params: String): JsonRespYlBasicEntity

}
