/*
 * Declares two Retrofit GETs that return fund flow for a symbol, one for US plates and one for
 * Hong Kong plates. Both take the user token and symbol and return FundFlowBean.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.quotes.fragment.money_flow.bean.FundFlowBean
import retrofit2.http.GET
import retrofit2.http.Query

interface FundFlowApi {

    companion object Host {
        /**
         * The same host string as AdsApi, HkSubmittedApi and UsShortSellApi.
         */
        private val baseUrl = "https://${MyApplicationLike.isTestHTTP()}api.stockapp.example"
        fun getBaseUrl(): String {
            return baseUrl
        }
    }

    /**
     * 美股资金流向
     */
    @GET("/f10/api/US/USPlateFundFlow")
    suspend fun getUsFundFlow(
        @Query("userToken") userToken: String, @Query("symbol") symbol: String
    ): FundFlowBean

    /**
     * 港股资金流向
     */
    @GET("/f10/api/hk/HKPlateFundFlow")
    suspend fun getHkFundFlow(
        @Query("userToken") userToken: String, @Query("symbol") symbol: String
    ): FundFlowBean
}
