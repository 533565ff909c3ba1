/*
 * Wraps the Hong Kong stock analysis network calls so that each one returns a RequestResult
 * instead of throwing. The covered calls are the analysis tab, daily short selling, Stock Connect
 * holdings and the broker top ten. Every method follows the same rule: a response with code 0 and
 * non-null data is a success, any other response is empty, and any exception is a fail.
 */
package com.priroren.stock.quotes

import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.data.entity.JsonRespHKBrokerShareHoldingTopTen
import com.priroren.stock.data.manager.UserSession
import com.priroren.stock.data.entity.JsonRespHkAnalysisTotal
import com.priroren.stock.data.entity.JsonRespHkEveryDayShortSell
import com.priroren.stock.data.entity.JsonRespHkGangGuTong
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.network.api.BrokerApi
import com.priroren.stock.network.api.ShortSellApi
import com.priroren.stock.di.ServiceLocator as a

class HkQuoteDetailAnalyseFragmentService : BaseStockActivity() {
    /**
     * Both APIs come from the service locator, imported under the alias a, through its inject
     * delegate.
     */
    private val brokerApi: BrokerApi by a.inject(BrokerApi::class.java)
    private val analysisApi: ShortSellApi by a.inject(ShortSellApi::class.java)

    /**
     * 每日沽空/卖空
     */
    suspend fun requestLoadMoreEveryDayShortSellData(
        innerCode: String?,
        nextKey: String?
    ): RequestResult<JsonRespHkEveryDayShortSell> = try {
        val response = analysisApi.fetchShortSellingRatio(innerCode, nextKey)

        // A code 0 response whose data is null still counts as empty, and it carries the server
        // message.
        if (response.code == 0 && response.data != null) {
            RequestResult.success(response)
        } else {
            RequestResult.empty(response.message)
        }
    } catch (e: Exception) {
        RequestResult.fail(e)
    }

    /**
     * 港股通
     */
    suspend fun requestLoadMoreGangGuTongData(
        innerCode: String?,
        nextKey: String?
    ): RequestResult<JsonRespHkGangGuTong> = try {
        // Like the short selling call, nextKey is passed straight through, so paging is driven by
        // the caller.
        val response = analysisApi.fetchShszShareHolding(innerCode, nextKey)

        if (response.code == 0 && response.data != null) {
            RequestResult.success(response)
        } else {
            RequestResult.empty(response.message)
        }
    } catch (e: Exception) {
        RequestResult.fail(e)
    }

    /**
     * 券商持股前十
     */
    suspend fun requestTopTenData(
        innerCode: String?,
        beanId: String
    ): Pair<RequestResult<JsonRespHKBrokerShareHoldingTopTen>, String> {
        val result = try {
            // The token sent is whichever UserSession returns, either the user token or the device
            // token.
            val response = brokerApi.fetchBrokerTopTen(UserSession.getUserTokenOrDeviceToken(), innerCode, beanId)

            if (response.code == 0 && response.data != null) {
                RequestResult.success(response)
            } else {
                // Unlike the other methods, this empty result carries no server message.
                RequestResult.empty()
            }
        } catch (e: Exception) {
            RequestResult.fail(e.message, e)
        }

        // beanId travels back with the result so that an observer can match each answer to the
        // broker request it came from.
        return Pair(result, beanId)
    }

    /**
     * 全部分析数据
     */
    suspend fun requestTotalAnalysisData(
        innerCode: String?
    ): RequestResult<JsonRespHkAnalysisTotal> = try {
        val response = analysisApi.fetchAnalysisTab(innerCode)

        if (response.code == 0 && response.data != null) {
            RequestResult.success(response)
        } else {
            RequestResult.empty(response.message)
        }
    } catch (e: Exception) {
        RequestResult.fail(e)
    }
}
