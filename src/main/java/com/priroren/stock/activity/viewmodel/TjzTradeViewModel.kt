/*
 * Backs a trade order form by holding the latest quote, five-level depth, trade page data and user
 * inputs in MutableStateFlows and deriving display LiveData from them with combine and map. The
 * services are resolved through Koin: one validates trade types, the other computes maximum
 * quantities from cash or buying power. triggerFlow is combined into several streams, so giving it
 * a new value makes them recompute, and its value 0 selects the sell branch for direction and
 * condition visibility. Some streams read orderTypeLive, additionalOrderTypeLive or fiveDetailFlow
 * through .value at emission time, so changing only those does not re-emit them.
 */
package com.priroren.stock.activity.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData

import com.priroren.stock.activity.service.AdditionalConditionOrderService
import com.priroren.stock.activity.service.TjzTradeService
import com.priroren.stock.data.entity.DetailFiveData
import com.priroren.stock.data.entity.StockQuoteInfoData
import com.priroren.stock.data.entity.TJZTradePageData
import com.priroren.stock.kotlin.ktx.asStateLiveData
import com.priroren.stock.data.manager.StockMarketUtil

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.Pair
import kotlin.math.min
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class TjzTradeViewModel(private val app: Application) : AndroidViewModel(app) {

    /**
     * Delegated to Koin's inject, so the service is looked up on first access rather than at
     * construction.
     */
    val tradeService: TjzTradeService by org.koin.java.KoinJavaComponent.inject(TjzTradeService::class.java, null, null)

    private val additionalConditionOrderService: AdditionalConditionOrderService by org.koin.java.KoinJavaComponent.inject(
        AdditionalConditionOrderService::class.java, null, null
    )

    /**
     * Has no initial value, so until setOrderType runs, stockPriceLive falls into its else branch
     * and emits nothing.
     */
    val orderTypeLive = MutableLiveData<OrderType>()

    /**
     * Read only when stopProfitTextLive recomputes, so changing it alone leaves the shown label
     * stale until the quote or triggerFlow emits.
     */
    val additionalOrderTypeLive = MutableLiveData(AdditonalOrderType.StopProfitLoss)

    /**
     * Stays null until a quote arrives, and every quote-based stream filters or maps that null
     * away.
     */
    val stockQuoteFlow =
        MutableStateFlow<StockQuoteInfoData.DataBean?>(null)

    /** 名称 */
    val stockNameLive = stockQuoteFlow.map { it?.stockName }
        .filterNotNull()
        .asLiveData()

    /**
     * Because this is a StateFlow, setting the same value again does not re-emit, so only a
     * changed number forces the combined streams to refresh.
     */
    val triggerFlow = MutableStateFlow(0)
    //输入框显示价格
    val stockPriceLive = combine(stockQuoteFlow,triggerFlow,transform = { stockQuote,trigger -> stockQuote })
        .filterNotNull()
        .map { info ->
            when (orderTypeLive.value) {
                // A limit order shows the last price, formatted so that "1234.5" becomes
                // "1,234.50" and unparseable text becomes "--"; order types other than these two
                // yield null and are dropped.
                OrderType.XianJiaDan -> info.lastPrice

                // Prefers the first bid level and falls back to the last price when the depth, its
                // first row or its bid is missing or "--".
                OrderType.JingJiaXianJiaDan ->
                    fiveDetailFlow.value?.fiveList?.getOrNull(0)?.bidp.let { bp1 ->
                        if (bp1 != null && bp1 != "--") bp1 //买一
                        else info.lastPrice //现价
                    }

                else -> null
            }
        }
        .filterNotNull()
        .map { price -> price.toBigDecimalOrNull()?.let { DecimalFormat("#,##0.00").format(it) } ?: "--" }
        .asLiveData()

    //输入框显示文本
    val stopProfitTextLive = combine(
        stockQuoteFlow,
        triggerFlow,
        transform = { stockQuote, _ -> stockQuote })
        .map { stockQuote -> stockQuote?.lastPrice?.toBigDecimalOrNull() }
        .filterNotNull()
        .map { price ->
            when(additionalOrderTypeLive.value) {
                // StopProfitLoss and StopProfit share the take-profit label, so a last price of
                // 12.3 becomes "止盈价12.30"; a null type drops the emission.
                AdditonalOrderType.StopProfitLoss -> "止盈价"
                AdditonalOrderType.StopProfit -> "止盈价"
                AdditonalOrderType.StopLoss -> "止损价"
                else -> null
            }?.let { label -> Pair(label, price) }
        }
        .filterNotNull()
        .map { (label, price) -> label + DecimalFormat("#,##0.00").format(price) }
        .asLiveData()

    /** 市价 */
    val marketPriceLive = MarketPriceFlow(stockQuoteFlow).filterNotNull().asLiveData()

    /**
     * Stays null until depth data arrives; pricePairLive ignores that null, while stockPriceLive
     * reads it only when the quote or triggerFlow changes.
     */
    val fiveDetailFlow = MutableStateFlow<DetailFiveData?>(null)

    //买一和卖一
    val pricePairLive = fiveDetailFlow.filterNotNull().map { fiveDetail ->

        val dpPrice_bid = fiveDetail.fiveList?.getOrNull(0)?.bidp ?: "--"

        // A missing first row or price becomes "--", and the filter below then suppresses the
        // whole pair, so observers only ever see both sides present.
        val dpPrice_ask = fiveDetail.fiveList?.getOrNull(0)?.askp ?: "--"

        return@map Pair(dpPrice_bid, dpPrice_ask)
    }.filter { it.first != "--" && it.second != "--" }.asLiveData()

    /**
     * Starts at 100, and ratioLive only mirrors it.
     */
    val ratioFlow = MutableStateFlow(100)
    val ratioLive = ratioFlow.asLiveData()


    /**
     * Unrecognised codes become Unknow, which stockPriceLive treats like any other non-price type
     * and never emits for.
     */
    fun setOrderType(value: String) {
        val orderType = OrderType.fromValue(value)
        orderTypeLive.value = orderType
    }

    /**
     * A null value leaves all three flows unchanged. Otherwise the validated type is written to
     * the general, market and limit flows alike, so their LiveData all report the same type.
     */
    fun setTradeType(value:String?){

        if (value == null) return
        val tradeType = tradeService.validateTradeType(value)

        tradeTypeFlow.value = tradeType
        marketTradeTypeFlow.value = tradeType
        limitTradeTypeFlow.value = tradeType
    }



    /** 订单类型 */
    enum class OrderType(private val value: String) {
        /** 限价单 */
        XianJiaDan("L"),

        /** 增强限价单 */
        ZengQiangXianJiaDan("E"),

        /** 特别限价单 */
        TeBieXianJiaDan("S"),

        /** 竞价限价盘 */
        JingJiaXianJiaDan("I"),

        /** 竞价市价盘 */
        JingJiaShiJiaDan("A"),

        /** 条件单 */
        TiaoJianDan("C"),

        /** 附加条件单 */
        FuJiaTiaoJianDan("D"),

        Unknow("-1");

        companion object {
            /**
             * Compares the input with each constant's code in turn, so "I" gives JingJiaXianJiaDan
             * and any other string gives Unknow.
             */
            fun fromValue(value: String): OrderType {
                return when (value) {
                    XianJiaDan.value -> XianJiaDan
                    ZengQiangXianJiaDan.value -> ZengQiangXianJiaDan
                    TeBieXianJiaDan.value -> TeBieXianJiaDan
                    JingJiaXianJiaDan.value -> JingJiaXianJiaDan
                    JingJiaShiJiaDan.value -> JingJiaShiJiaDan
                    TiaoJianDan.value -> TiaoJianDan
                    FuJiaTiaoJianDan.value -> FuJiaTiaoJianDan
                    else -> Unknow
                }
            }
        }

        fun getValue() = value
    }

    /** 附加条件订单类型 2 止盈 3 止损 4 止盈止损 */
    enum class AdditonalOrderType(private val value: String) {
        /** 止盈 */
        StopProfit("2"),

        /** 止损 */
        StopLoss("3"),

        /** 止盈止损 */
        StopProfitLoss("4");

        companion object

        fun getValue() = value
    }

    val stockPriceStateLive =
        stockQuoteFlow.filterNotNull().map { it.detailMarket }.asLiveData().asStateLiveData()

    /**
     * Pairs a display label with the code value; the Hong Kong and Shanghai/Shenzhen limit type
     * uses "L" while the US limit type uses "0".
     */
    enum class TradeType(private val tradeTypeText: String, private val value: String) {
        /** 港股&沪深 限价*/
        HkHsLimitPrice("限价单","L"),

        /** 限价*/
        UsLimitPrice("限价单","0"),

        /** 市价*/
        UsMarketPrice("市价单","1");

        fun getTradeTypeText() = tradeTypeText
        fun getValue() = value

    }

    /**
     * All three start as the Hong Kong and Shanghai/Shenzhen limit type until setTradeType runs.
     */
    val tradeTypeFlow = MutableStateFlow(TradeType.HkHsLimitPrice)
    val marketTradeTypeFlow = MutableStateFlow(TradeType.HkHsLimitPrice)
    val limitTradeTypeFlow = MutableStateFlow(TradeType.HkHsLimitPrice)

    val tradeTypeLive = tradeTypeFlow.asLiveData()
    val marketTradeTypeLive = marketTradeTypeFlow.asLiveData()
    val limitTradeTypeLive = limitTradeTypeFlow.asLiveData()

    /** 委托有效期 */
    enum class ExpireTime(private val value: String) {
        /**当日有效*/
        Today("0"),

        /**30日内有效*/
        Day30("1");

        fun getValue() = value
    }

    //委托有效期
    val expireTimeFlow = MutableStateFlow(ExpireTime.Today)
    val expireTimeLive = expireTimeFlow.asLiveData()
    /**
     * Unlike stopProfitTextLive, this always uses the stop-loss label whatever additional order
     * type is selected.
     */
    val stopLossTextLive = combine(
        stockQuoteFlow,
        triggerFlow,
        transform = { stockQuote, _ -> stockQuote })
        .map { stockQuote -> stockQuote?.lastPrice?.toBigDecimalOrNull() }
        .filterNotNull()
        .map { price -> "止损价" + DecimalFormat("#,##0.00").format(price) }
        .asLiveData()

    val cashFlow = MutableStateFlow("0")
    /**
     * Both hold raw input text. orderAmountLive parses each one, with unparseable text counted as
     * zero, multiplies them and rounds half-up to two places, so "10.5" and "200" show as
     * "2,100.00".
     */
    val loanFlow = MutableStateFlow("0")

    /** 委托金额 */
    val orderAmountLive = combine(
        cashFlow.map { it.toBigDecimalOrNull() ?: BigDecimal.ZERO },
        loanFlow.map { it.toBigDecimalOrNull() ?: BigDecimal.ZERO }
    ) { price, quantity -> price * quantity }
        .map { amount -> amount.setScale(2, RoundingMode.HALF_UP) }
        .map { amount -> DecimalFormat("#,##0.00").format(amount) }
        .asLiveData()

    /**
     * Stays null until page data loads; conditionEnabledLive is then false, and direction depends
     * only on triggerFlow.
     */
    val tradeInfoFlow = MutableStateFlow<TJZTradePageData.DataBean?>(null)

    /** 当前下单的股票代码 (set by the trade page each time it resets its form) */
    var stockCode: String? = null



    /** 方向 */
    val tradeDirectionLive = combine(tradeInfoFlow, triggerFlow) { tradeInfo, triggger ->
        return@combine when {
            // Uses triggerFlow.value, not the combined argument; 0 means sell. Otherwise a
            // non-zero integer in isShortS means close the position, and missing or non-numeric
            // text means buy.
            triggerFlow.value == 0  ->  "卖出"
            tradeInfo?.isShortS?.toIntOrNull()?.let { it != 0 } == true -> "平仓"
            else -> "买入"
        }
    }.asLiveData()

    /** 附加条件区域显隐 */
    val conditionEnabledLive = combine(tradeInfoFlow, triggerFlow) { tradeInfo, trigger ->
        return@combine if (tradeInfo == null) false else {
            // With trigger 0 the area is hidden only when isShortS is "1"; with any other trigger,
            // isShortB decides.
            if (triggerFlow.value == 0) tradeInfo.isShortS != "1" else tradeInfo.isShortB != "1"
        }
    }.asLiveData()

    /** 最大买入 */
    val maxBuyQuantityLive = tradeInfoFlow.map { tradeInfo ->
        tradeInfo?.maxBuyQuantity ?: "0"
    }.asLiveData()

    /** 现金可买/可卖数 */
    val canBuyNumByCashLive = combine(tradeInfoFlow, cashFlow,transform = { tradeInfo, cash ->

        if (tradeInfo == null) return@combine null
        if (StockMarketUtil.isUsMarket(tradeInfo.market)
            || StockMarketUtil.isUsOptionMarket(tradeInfo.market)
        ) {
            // US stocks and options take the server quantity as is, without lot rounding. Other
            // markets pass the cash input and the smaller of af and cash, with unparseable values
            // as 0.0, to calculateMaxQuantity, then round the result down to whole lots.
            return@combine tradeInfo.cashMaxBuyQuantity
        }

        val maxBuy = additionalConditionOrderService.calculateMaxQuantity(
            cash,
            tradeInfo.market,
            min(
                tradeInfo.af?.toDoubleOrNull() ?: 0.0,
                tradeInfo.cash?.toDoubleOrNull() ?: 0.0
            ).toString(),
            "1"
        )

        return@combine roundToLot(maxBuy, getLotSize()).toString()
    }).map { it ?: "0" }.asLiveData()


    /**
     * Mirrors the cash stream but uses maxBuyQuantity for US markets and buyingPower elsewhere; a
     * null trade page yields "0".
     */
    val canBuyNumByLoanLive = combine(tradeInfoFlow, cashFlow,transform = { tradeInfo, cash ->

        if (tradeInfo == null) return@combine null
        if (StockMarketUtil.isUsMarket(tradeInfo.market)
            || StockMarketUtil.isUsOptionMarket(tradeInfo.market)
        ) {
            return@combine tradeInfo.maxBuyQuantity
        }

        val maxBuy = additionalConditionOrderService.calculateMaxQuantity(
            cash,
            tradeInfo.market,
            tradeInfo.buyingPower,
            "1"
        )
        return@combine roundToLot(maxBuy, getLotSize()).toString()
    }).map { it ?: "0" }.asLiveData()

    /**
     * Rounds down to whole lots, so 250 with a lot of 100 gives 200; anything below one lot, such
     * as 80, gives 0.
     */
    fun roundToLot(quantity: Int, lot: Int): Int {
        // quantity 不足一手时返回 0
        if (quantity < lot ) {
            return 0
        }

        val remainder = quantity % lot
        return quantity - remainder
    }

    /**
     * Falls back to 1 when there is no quote or no lot size, which makes roundToLot return the
     * quantity unchanged.
     */
    fun getLotSize(): Int{
        return stockQuoteFlow.value?.lotSize ?: 1
    }

    /**
     * Falls back to a built-in notice that buying will use financing.
     */
    fun getMarginTip(): String{
        return  stockQuoteFlow.value?.marginTip?:"买入将使用融资"

    }

    /**
     * Returns null when no quote is loaded; the raw text is passed on unchanged.
     */
    fun getPriceStep(): String? {
        return stockQuoteFlow.value?.priceStep
    }

    fun getSpread(): String? {
        return stockQuoteFlow.value?.speard
    }

    /**
     * Converts the two quantity LiveData back to flows so they can be combined with the loan
     * input; whether to show the top-up is decided by tradeService.isValueAbove.
     */
    val loanAdditionLive = combine(
        loanFlow,
        canBuyNumByCashLive.asFlow(),
        canBuyNumByLoanLive.asFlow(),
        transform = { loanFlow, data1, data2 ->
            //如果已输入数量大于现金买入数量，则显示融资追保
            return@combine tradeService.isValueAbove(loanFlow, data1, data2)
        }).asLiveData()

    /**
     * Emits "0.00" for every trade page value, null included.
     */
    val stopLossPriceLive = tradeInfoFlow.map {
        return@map "0.00"
    }.asLiveData()

}
