/*
 * A view model for a trade order page that turns page data, a side selector, price limits and
 * typed cash and loan amounts into LiveData the screen observes. Most streams combine
 * pageDataState with sideState. Side 0 picks buy-side quantity and price fields, 1 picks sell-side
 * fields, and any other side falls back to buy. The typed amounts feed an order total and two caps
 * on affordable units, which the injected AdditionalConditionOrderService computes and
 * calcMaxLotsOf rounds down to whole lots. Callers push values into the MutableStateFlows, and the
 * getters read the current pageDataState snapshot directly.
 */
package com.priroren.stock.activity.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData

import com.priroren.stock.activity.service.AdditionalConditionOrderService
import com.priroren.stock.activity.service.YlTradeService
import com.priroren.stock.data.entity.DetailFiveData
import com.priroren.stock.data.entity.ForeignBuyPageData
import com.priroren.stock.kotlin.ktx.asMutableLiveData
import com.priroren.stock.kotlin.ktx.asStateLiveData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlin.math.min

class YlTradeViewModel(private val app: Application) : AndroidViewModel(app) {

    /**
     * Resolved lazily through Koin on first access; loanAdditionConditionLiveData uses it to
     * compare the loan amount with the two unit caps.
     */
    val tradeService: YlTradeService by org.koin.java.KoinJavaComponent.inject(YlTradeService::class.java, null, null)
    private val additionalOrderService: AdditionalConditionOrderService by org.koin.java.KoinJavaComponent.inject(AdditionalConditionOrderService::class.java, null, null)

    //    买入或者卖出
    val sideState = MutableStateFlow(0)

    //    下单页所用到的数据
    val pageDataState = MutableStateFlow<ForeignBuyPageData?>(null)

    /**
     * 标题
     */
    val titleLiveData =
            pageDataState.map {
                // Because of filterNotNull, nothing is emitted until page data with a non-null
                // stockName arrives, whereas stockNameLiveData also passes nulls through.
                it?.stockName
            }.filterNotNull().asLiveData().asStateLiveData()

    /**
     * 数量
     */
    val volumeLiveData = pageDataState.combine(sideState) { p, _ ->
        p
    }.map {
        // The combine only re-triggers this chain when the side changes; the branch below reads
        // sideState.value itself, not the combined value. A null page is dropped, but a page with
        // null limits still emits.
        it?.let { p -> p.maxQtyBuy to p.maxQtySell }
    }.filterNotNull().map { (buyValue, sellValue) ->
        when (sideState.value) {
            0 -> {
                buyValue
            }
            1 -> {
                sellValue
            }
            else -> {
                buyValue
            }
        }
    }.map {
        // A null maxQtyBuy/maxQtySell is shown as "0".
        it ?: "0"
    }.asLiveData().asStateLiveData()

    /**
     * 价格
     */
    val priceLiveData = pageDataState.combine(sideState) { p, _ ->
        p
    }.map {
        // Same side selection as volume, using buy and sell prices; for example, side 1 with sell
        // null emits "0".
        it?.let { p -> p.buy to p.sell }
    }.filterNotNull().map { (buyPrice, sellPrice) ->
        when (sideState.value) {
            0 -> {
                buyPrice
            }
            1 -> {
                sellPrice
            }
            else -> {
                buyPrice
            }
        }
    }.map {
        it ?: "0"
    }.asLiveData().asStateLiveData()

    /**
     * 数量
     */
    val countLiveData = pageDataState.map {
        // Starts at 1 through the apply block before any page data exists, and later pages replace
        // it with their parsed lot size.
        it?.lots
    }.filterNotNull().map {
        // A lots value of "" or "abc" gives 1; "100" gives 100.
        it.toIntOrNull() ?: 1
    }.asLiveData().asMutableLiveData().apply { value = 1 }


    /**
     * 条件文字
     */
    val conditionTipLiveData = pageDataState.map {
        it?.conditionOrderTip
    }.filterNotNull().asLiveData()

    /**
     * 价格范围
     */
    val detailFiveState = MutableStateFlow<DetailFiveData?>(null)
    /**
     * An empty limit becomes "0", while a null limit becomes "" and the filter drops the pair. For
     * example, high "12.5" with low null is never emitted, but high "" with low "8" emits ("0",
     * "8").
     */
    val priceRangeLiveData = detailFiveState.filterNotNull().map {
        val height = it.highLimit?.run {
            if (isNotEmpty()) {
                this
            } else {
                "0"
            }
        }
        val low = it.lowLimit?.run {
            if (isNotEmpty()) {
                this
            } else {
                "0"
            }
        }
        (height ?: "") to (low ?: "")
    }.filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
            .asLiveData()

    /**
     * 股票名称
     */
    val stockNameLiveData = pageDataState.map {
        it?.stockName
    }.asLiveData()


    /**
     * 交易类型
     */
    val tradeTypeState = MutableStateFlow(TradeType.LimitPrice)
    /**
     * Three independent type selections, each starting at LimitPrice and exposed as LiveData
     * below.
     */
    val marketTradeTypeState = MutableStateFlow(TradeType.LimitPrice)
    val stopTradeTypeState = MutableStateFlow(TradeType.LimitPrice)

    val tradeTypeLiveData = tradeTypeState.asLiveData()
    val marketTradeTypeLiveData = marketTradeTypeState.asLiveData()
    val stopTradeTypeLiveData = stopTradeTypeState.asLiveData()

    /**
     * 到期时间
     */
    val expireTimeState = MutableStateFlow(ExpireTime.Today)
    val expireTimeLiveData = expireTimeState.asLiveData()
    /**
     * Emits the expiry code, "0" or "1", not a display label.
     */
    val expireTextLiveData = expireTimeState.map { et: ExpireTime ->
        et.value
    }.asLiveData()

    /**
     * 现金金额
     */
    val cashAmountState = MutableStateFlow("0")

    /**
     * 融资金额
     */
    val loanAmountState = MutableStateFlow("0")

    val orderTextLiveData = pageDataState.filterNotNull().map {
        // Emits "" when loanconfirm is null; getConditionOrderText instead falls back to a fixed
        // prompt.
        it.loanconfirm ?: ""
    }.asLiveData().asStateLiveData()


    /**
     * 订单总额度
     */
    val totalAmountLiveData = cashAmountState.map {
        // Unparsable amounts count as 0.0. For example, cash "1000" with loan "abc" gives "1000.0"
        // on side 0 and "0.0" on any other side, since Double.toString keeps the decimal.
        it.toDoubleOrNull() ?: 0.0
    }.combine(loanAmountState.map { it.toDoubleOrNull() ?: 0.0 }) { cash, loan ->
        cash + loan
    }.combine(sideState) { total, _ ->
        total
    }.map { total ->
        when (sideState.value) {
            0 -> total
            else -> 0.0
        }
    }.map {
        it.toString()
    }.asLiveData()

    /**
     * 可成交
     */
    val canBuyNumByCashLiveData = pageDataState.combine(cashAmountState) { p, s ->
//        选择数量的手数
        val af = p?.af?.run { this.toDoubleOrNull() ?: 0.0 } ?: 0.0
        // af and cash default to 0.0 when missing or unparsable, and the smaller one is the usable
        // fund. For example, af "5000" with cash "3000" passes "3000.0".
        val cash = p?.cash?.run { this.toDoubleOrNull() ?: 0.0 } ?: 0.0

        val value = min(af, cash)

        // Runs on every page or typed-cash change, including the initial null page, where market
        // and lots are null and the fund is "0.0"; the Int result is then rounded to whole lots.
        val maxLots = additionalOrderService.calculateMaxQuantity(
            s,
            p?.market,
            value.toString(),
            p?.lots
        )
        // A missing lot size becomes 1, so calcMaxLotsOf returns a positive maxLots unchanged,
        // e.g. (5, 1) gives 5.
        val lot = p?.lots?.toIntOrNull() ?: 1
        val can = calcMaxLotsOf(maxLots, lot)
        can.toString()
    }.map { it.toString() }.asLiveData()

    /**
     * Same calculation as the cash cap, but the buyingPower string is passed straight through as
     * the fund; this cap is also recomputed when the typed cash amount changes.
     */
    val canBuyNumByLoanLiveData = pageDataState.combine(cashAmountState) { p, s ->
//        选择数量的手数
        val maxLots = additionalOrderService.calculateMaxQuantity(
            s,
            p?.market,
            p?.buyingPower,
            p?.lots
        )
        val lot = p?.lots?.toIntOrNull() ?: 1
        val can = calcMaxLotsOf(maxLots, lot)
        can.toString()
    }.map { it.toString() }.asLiveData()

    /**
     * Emits only after the loan amount and both cap LiveData have each produced a value; the caps
     * arrive as the strings built above.
     */
    val loanAdditionConditionLiveData = combine(
        loanAmountState,
        canBuyNumByCashLiveData.asFlow(),
        canBuyNumByLoanLiveData.asFlow()
    ) { input, canBuyNumByCash, canBuyNumByLoan ->
        tradeService.isGreaterThan(
            input,
            canBuyNumByCash,
            canBuyNumByLoan
        )
    }.asLiveData()

    /**
     * 条件单方向
     */
    val trigDirectionLiveData = pageDataState.map {
        it?.trigDirection
    }.asLiveData()

    /**
     * 买卖方向文字
     */
    val directionLiveData = pageDataState.combine(sideState) { p, _ ->
        val isHave = p?.isShortS?.toIntOrNull() ?: 0 != 0
        // Side 0 yields "卖出". Any other side yields "平仓" when isShortS parses to a non-zero
        // integer, otherwise "买入"; for example, isShortS null on side 1 gives "买入".
        when (sideState.value) {
            0 -> "卖出"
            else -> {
                when (isHave) {
                    true -> "平仓"
                    false -> "买入"
                }
            }
        }
    }.asLiveData()


//    条件单是否可用
    val conditionEnabledLiveData = pageDataState.combine(sideState) { p, _ ->
        p != null
    }.asLiveData()


    @Suppress("MemberVisibilityCanBePrivate")
    enum class TradeType(val tradeTypeText: String, val value: String) {
        // The value strings are the codes sent with an order: "0" for limit and "1" for market.
        LimitPrice("限价单", "0"),
        MarketPrice("市价单", "1")
    }

    val orderTypeLiveData = MutableLiveData<OrderType>()

    /**
     * Defaults to the combined stop-profit and stop-loss type, code "4".
     */
    val additionalOrderTypeLiveData = MutableLiveData<AdditonalOrderType>(AdditonalOrderType.StopProfitLoss)


    enum class AdditonalOrderType(val value: String) {
        StopProfit("2"), //止盈
        StopLoss("3"), //止损
        StopProfitLoss("4"), //止盈止损
        ;

        companion object
    }

    @Suppress("MemberVisibilityCanBePrivate")
    enum class ExpireTime(val value: String) {
        Today("0"),
        Day30("1")
    }

    enum class OrderType(val value: String, val orderTypeName: String) {
        LimitOrder("0", "限价单"),
        MarketPriceOrder("1", "市价单"),
        ConditionOrder("2", "条件单"),
        AdditionalConditionOrder("4", "附加条件单"),
        UnknowOrder("-1", "未知订单"),
        ;

        @Suppress("MemberVisibilityCanBePrivate")
        companion object {
            fun fromValue(type: String): OrderType {
                // Takes the first constant whose code matches exactly; "3" or "" match nothing and
                // yield UnknowOrder.
                val result = values().filter { it.value == type }.getOrNull(0)
                return result ?: UnknowOrder
            }
        }
    }

    fun getQuantity(): Int {
        // Returns 1 when the LiveData holds no value.
        return countLiveData.value ?: 1
    }

    fun getConditionOrderText(): String {
        // Returns a fixed financing prompt when there is no page data or loanconfirm is null.
        return pageDataState.value?.loanconfirm ?: "买入将使用融资"
    }

    fun getPriceStep(): String? {
        return pageDataState.value?.priceStep
    }

    fun getSpread(): String? {
        return pageDataState.value?.spread
    }

    fun getStockName(): String? {
        // Unlike the neighbouring getters, this one returns "" rather than null when there is no
        // page data.
        return pageDataState.value?.stockName ?: ""
    }

    /**
     * 按每手数量向下取整
     */
    fun calcMaxLotsOf(maxCount: Int, lotSize: Int): Int {
        // Rounds maxCount down to a whole multiple of lotSize, e.g. maxCount 1250, lotSize 100
        // gives 1200. When lotSize is above maxCount the result is 0; a positive maxCount of
        // exactly one lot (100, 100) yields that lot. A lotSize of 0 with a positive maxCount would
        // divide by zero here.
        return when (lotSize >= maxCount) {
            true -> if (lotSize == maxCount && maxCount > 0) maxCount else 0
            false -> {
                val min = maxCount - maxCount % lotSize
                min
            }
        }
    }

    fun refreshOrderType(value: String) {
        // Assigns through LiveData.value, so it must be called on the main thread; unknown codes
        // publish UnknowOrder.
        orderTypeLiveData.value = OrderType.fromValue(value)
    }

    /**
     * 合条件单带出的条件文字
     */
    fun getConditionTip(): String? {
        return pageDataState.value?.conditionOrderTip
    }

    /**
     * 附加条件单带出的文字
     */
    fun getExtConditionTip(): String? {
        // Reads the current snapshot only and returns null until page data is set.
        return pageDataState.value?.extConditionTip
    }

}
