/*
 * Backs a screen that adds take-profit or stop-loss to an existing condition order. Four
 * MutableStateFlows hold request results for the condition detail, the quote, the five-level depth
 * and the trade page, and each is filtered to OK results and exposed as LiveData. `order` must be
 * set before any request or derived getter is used, because those getters dereference it with
 * `!!`. The price and spread strings are plain mutable fields the screen reads and writes, while
 * `tradeTypeState` starts from the loaded detail's order type.
 */
package com.priroren.stock.activity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.priroren.stock.activity.service.ConditionOrderService
import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean
import com.priroren.stock.data.entity.ConditionRecordTJZBean
import com.priroren.stock.data.entity.DetailFiveData
import com.priroren.stock.data.entity.StockQuoteInfoData
import com.priroren.stock.data.entity.TJZTradePageData
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.SingleLiveEvent
import com.priroren.stock.kotlin.ktx.asMutableLiveData
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.filterOk
import com.priroren.stock.kotlin.ktx.isOk
import com.priroren.stock.tool.StockCommonUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 补充止盈止损
 */
class UpdateAdditionalOrderTjzViewModel(app: Application) : AndroidViewModel(app) {
    val service: ConditionOrderService by org.koin.java.KoinJavaComponent.inject(ConditionOrderService::class.java, null, null)

    var order: ConditionRecordTJZBean.DataBean.OrderBean? = null

    var code: String? = null

    val textData: MutableLiveData<String> = liveData { emit("") }.asMutableLiveData()

    val finishEvent = SingleLiveEvent<Unit>()

    // region API: 条件单详情
    val conditionDetailState = MutableStateFlow<RequestResult<ConditionRecordDetailTJZBean>>(RequestResult.loading())

    val conditionDetail = conditionDetailState
        .filterOk()
        .filter { it.data != null }
        .map { it.data!! }
        .asLiveData()

    /**
     * Maps the numeric condition type to its enum by string, so a conditionType of 2 gives "2" and
     * then StopProfit. Any other value makes `find` throw inside the flow.
     */
    val additionalOrderType = conditionDetailState
        .filterOk()
        .filter { it.data != null }
        .map { it.data!!.conditionType.toString() }
        .map { AdditonalOrderType.find(it) }
        .asLiveData()

    /**
     * An expireTimeType of 0 gives Today and 1 gives Day30. Any other value throws. `expireText`
     * is derived from this LiveData.
     */
    val expireTime = conditionDetailState
        .filterOk()
        .filter { it.data != null }
        .map { ExpireTime.find(it.data!!.expireTimeType.toString()) }
        .asLiveData()
        .asMutableLiveData()

    /**
     * The `when` covers both enum constants, so it needs no else branch.
     */
    val expireText = expireTime.map {
        when(it){
            ExpireTime.Today -> "当日有效"
            ExpireTime.Day30 -> "30日有效"
        }
    }
    // endregion

    // region API: 五档行情 & 股票行情
    val quoteState = MutableStateFlow<RequestResult<StockQuoteInfoData>>(RequestResult.loading())

    val quoteData = quoteState.filterOk()
        .filter { it.data != null }
        .map { it.data!! }
        .stockNameSetting(this)
        .asLiveData()

    /**
     * `distinctUntilChanged` keeps repeated quote refreshes from re-emitting an unchanged price
     * step.
     */
    val priceStepText = quoteState.filterOk()
        .map { it.data!!.priceStep }
        .distinctUntilChanged()
        .asLiveData()

    val fiveDetailState = MutableStateFlow<RequestResult<DetailFiveData>>(RequestResult.loading())

    val fiveDetailData = fiveDetailState.filterOk()
        .asLiveData()
    // endregion

    // region view model less
    var stopProfitPrice: String = "0.01"

    var stopLossPrice: String = "0.01"

    var stopProfitSpread: String = "0.01"

    var stopLossSpread: String = "0.01"

    /**
     *  触发价-止盈
     */
    var stopProfitTrigger = "0.01"

    /**
     * 触发价-止损
     */
    var stopLossTrigger = "0.01"

    /**
     * 委托价-止盈
     */
    var stopProfitEntrust = "0.01"

    /**
     * 委托价-止损
     */
    var stopLossEntrust = "0.01"

    /**
     * Stays LimitPrice until `requestConditionOrderDetail` replaces it with the detail's
     * orderType.
     */
    val tradeTypeState = MutableStateFlow(TradeType.LimitPrice)

    val tradeType = tradeTypeState.asLiveData()
    // endregion

    // region API：交易页

    val tradePageState = MutableStateFlow<RequestResult<TJZTradePageData>>(RequestResult.loading())

    /**
     * True while the trade page says trading is locked (any nonzero isLockTrade); the screen then
     * shows the lock button instead of the confirm button.
     */
    val submitEnabled = IsLockTradeFlow(tradePageState.filterOk()).asLiveData()

    // endregion

    // region 字段获取
    val data: ConditionRecordTJZBean.DataBean.OrderBean get() = order!!

    val symbol2: String get() = data.symbol

    val stockMarket: String get() = StockCommonUtils.getLetterMarket(data.market)

    /**
     * Reads the current quote snapshot and is null until a quote has loaded as OK.
     */
    val priceStep: String? get() = quoteState.value.let { if (it is RequestResult.OK) it.data?.data?.priceStep else null }

    val stockSymbol: String get() = data.symbol

    val conditionId2: String get() = data.conditionId.toString()

    val conditionOrderTip: String? get() = tradePageState.value.let { if (it is RequestResult.OK) it.data?.data?.conditionOrderTip else null }

    val innerCode: String get() = data.innerCode

    /**
     * Falls back to 100 when the quote has not loaded as OK or carries no lotSize.
     */
    val lotSize: Int get() = quoteState.value.let { if (it is RequestResult.OK) it.data?.data?.lotSize else null } ?: 100

    val market: String get() = data.market

    val numMarket: String get() = StockCommonUtils.getNumMarket(stockMarket)

    /**
     * Falls back to "0.00" until the condition detail has loaded as OK with a spread.
     */
    val tradePriceSpread: String get() = conditionDetailState.value.let { if (it is RequestResult.OK) it.data?.data?.tradePriceSpread else null } ?: "0.00"
    // endregion

    suspend fun requestConditionOrderDetail() {
        // When the detail is already loaded, the request is skipped, but finishEvent still fires
        // so the caller sees completion either way.
        if (conditionDetailState.value.isOk()) {
            finishEvent.tryEmit(Unit)
            return
        }

        // `conditionId2` goes through `data`, so this throws if `order` is still null.
        val value = service.requestConditionOrderDetailData(conditionId2)
        conditionDetailState.value = value

        if (value is RequestResult.OK) {
            value.data?.data?.let {
                val tradeType = it.orderType
                // `TradeType.find` maps 0 to LimitPrice and 1 to MarketPrice, and throws for any
                // other orderType.
                tradeTypeState.value = TradeType.find(tradeType)
            }
        }

        // Fires after every completed request, whether it returned OK or not.
        finishEvent.tryEmit(Unit)
    }

    suspend fun requestFiveDetailData(requestType: Int) {
        val value = service.requestFiveDetailData(innerCode, requestType, numMarket)
        fiveDetailState.value = value
    }

    suspend fun requestStockQuotation() {
        val value = service.requestStockQuotationData(stockSymbol, stockMarket)
        quoteState.value = value
    }

    fun requestTradePageData() {
        // Returns quietly without an order, because the market and symbol getters would otherwise
        // throw.
        if (order == null) return

        // `conditionDetail` is LiveData built with asLiveData, so it has a value only after it has
        // been observed and received an OK detail.
        val orderInfo = conditionDetail.value ?: return

        coroutine {
            // Sends the original order price together with the quote's lot size, or 100 if no
            // quote has loaded. The result feeds `submitEnabled`.
            val value = service.requestTradePageData(market, stockSymbol, orderInfo.orderPrice, lotSize)
            tradePageState.value = value
        }
    }

    enum class AdditonalOrderType(val value: String) {
        StopProfit("2"),
        StopLoss("3");

        companion object {
            /**
             * Scans the constants for a matching value and throws IllegalStateException when none
             * matches, so an unknown type is never turned into a default.
             */
            fun find(conditionType: String): AdditonalOrderType {
                return AdditonalOrderType.values().filter { it.value == conditionType }
                    .getOrNull(0) ?: throw IllegalStateException("error condition type")
            }
        }
    }

    enum class ExpireTime(val value: String) {
        Today("0"),
        Day30("1");

        companion object {
            /**
             * Uses the same lookup as the other enums, where "0" gives Today, "1" gives Day30 and
             * anything else throws.
             */
            fun find(type: String): ExpireTime {
                return ExpireTime.values().filter { it.value == type }
                    .getOrNull(0) ?: throw IllegalStateException("error expire time type")
            }
        }
    }

    /**
     * `tradeTypeText` is the label shown to the user, and `value` is the integer the service uses
     * as orderType.
     */
    enum class TradeType(val tradeTypeText: String, val value: Int) {
        LimitPrice ("限价单", 0), // 限价单 => 0
        MarketPrice ("市价单", 1);// 市价单 => 1

        companion object {
            fun find(int_type: Int): TradeType {
                return TradeType.values().filter { it.value == int_type }
                    .getOrNull(0) ?: throw IllegalStateException("error trade type")
            }
        }
    }
}
