/*
 * Builds the quote websocket URL and the subscribe messages, fetches broker-participant data
 * through the lazily resolved BrokerApi, and reorders broker lists. The broker type is read and
 * written through TjzCache rather than kept in a field. requestBrokerParticipantData wraps each
 * outcome in RequestResult as success, empty or fail, so callers branch on the result instead of
 * catching exceptions.
 */
package com.priroren.stock.activity.stockdetail.stock

import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.activity.stockdetail.BuyAndSellType
import com.priroren.stock.data.entity.JsonRespBrokerParticipant
import com.priroren.stock.data.entity.JsonRespWsOrderBroker
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.network.ApiUrlRouter
import com.priroren.stock.network.api.BrokerApi
import com.priroren.stock.util.JsonUtil
import com.priroren.stock.util.settings.TjzCache
import com.priroren.stock.di.ServiceLocator as a
import java.util.LinkedList

internal class BuyAndSellFragmentService internal constructor() : BaseStockActivity() {
    private val brokerService: Lazy<BrokerApi> = a.e(BrokerApi::class.java, null, null)

    val brokerType2: BuyAndSellType
        get() = TjzCache.getBrokerType()

    private fun getBrokerService(): BrokerApi {
        return brokerService.value
    }

    private fun buildSubscribeJson(list: List<String>, symbol: String): String {
        val map = HashMap<String, Any>()
        map["requestType"] = "subscribe"
        map["subTypes"] = list
        map["symbols"] = listOf(symbol)
        return JsonUtil.toJson(map)
    }

    /**
     * Returns 0 for null or non-numeric text, so "12a" gives 0 and hasEmptyBroker treats a
     * malformed size as empty.
     */
    private fun parseIntOrZero(text: String?): Int {
        return try {
            text?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * With a snapshot, the subscription adds the snapshot and trade streams to orderbroker and
     * order.
     */
    fun buildSubscribeMessage(symbol: String, withSnapshot: Boolean): String {
        return if (withSnapshot) {
            buildSubscribeJson(listOf("snapshot", "orderbroker", "trade", "order"), symbol)
        } else {
            buildSubscribeJson(listOf("orderbroker", "order"), symbol)
        }
    }

    /**
     * Type 1 appends the token to the router's socket URL. Type 2 builds the host from the two
     * MyApplicationLike flags. Any other type throws.
     */
    fun getWebSocketUrl(type: Int): String {
        val token = userToken
        return when (type) {
            1 -> ApiUrlRouter.quoteSocketUrl + token
            2 -> "ws${MyApplicationLike.isTestSocket()}://${MyApplicationLike.isTestHTTP()}ws.quotes.example/subquote?usertoken=$token"
            else -> {
                throw RuntimeException("get websocketUrl on  error type $type")
            }
        }
    }

    fun hasEmptyBroker(broker: JsonRespWsOrderBroker?, check: Boolean): Boolean {
        if (!check) return false
        // Returns true for a missing payload, or for any ask or bid entry that has brokers but a
        // size of zero or an unparsable size, such as brokerNum 3 with size "0".
        return if (broker == null || broker.data == null) true else {
            broker.data.askBrokers?.run {
                for (bean in this) {
                    if (bean.brokerNum != 0 && parseIntOrZero(bean.size) == 0)
                        return true
                }
            }
            broker.data.bidBrokers?.run {
                for (bean in this) {
                    if (bean.brokerNum != 0 && parseIntOrZero(bean.size) == 0)
                        return true
                }
            }
            false
        }
    }

    fun reorderBrokers(source: List<Any>): List<Any> {
        if (source.size != 40) throw RuntimeException("list.size必须为40")
        val cacheMap = HashMap<Int, Any>()
        // Index i moves to i/10 + (i%10)*4, which turns ten runs of four into four runs of ten.
        // For example, 0 goes to 0, 1 goes to 4 and 11 goes to 5.
        source.forEachIndexed { index: Int, item: Any ->
            cacheMap[index / 10 + (index % 10) * 4] = item
        }
        val list = LinkedList<Any>()
        // Each slot from 0 to 39 is filled exactly once, so the !! cannot fail.
        for (i in 0..39) {
            list.add(cacheMap[i]!!)
        }
        return list
    }

    internal suspend fun requestBrokerParticipantData(symbol: String, withSnapshot: Boolean): RequestResult<JsonRespBrokerParticipant> =
        try {
            val result = getBrokerService().fetchBrokerParticipants(
                    userToken,
                    symbol,
                    if (withSnapshot) 1 else 0
            )
            // A nonzero code or null data becomes empty and carries the server message.
            if (result.code == 0 && result.data != null) RequestResult.success(result) else RequestResult.empty(result.message)
        } catch (ex: Exception) {
            RequestResult.fail(ex)
        }

    fun setBrokerType(value: BuyAndSellType) {
        TjzCache.setBrokerType(value)
    }

    internal fun onBrokerResult(datas: RequestResult<JsonRespBrokerParticipant>, from: String, extra: Any?) {
    }
}
