package com.priroren.stock.activity.service

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.priroren.stock.R
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.activity.viewmodel.TjzTradeViewModel
import com.priroren.stock.calc.StopProfitLossHelper
import com.priroren.stock.data.entity.OrderTypeListData
import com.priroren.stock.data.entity.PlaceOrderResultTJZData
import com.priroren.stock.data.entity.StockQuoteInfoData
import com.priroren.stock.data.entity.TJZTradePageData
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.databinding.PopAdditionalOrderTypeBinding
import com.priroren.stock.fragment.trade.detail_trade.OrderTypePopup
import com.priroren.stock.kotlin.ktx.dp
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getNumberDecimalDigits
import com.priroren.stock.kotlin.ktx.popupWindow
import com.priroren.stock.kotlin.ktx.upDownColor
import com.priroren.stock.network.api.TradeApi
import com.priroren.stock.tool.TradeNavigator
import com.priroren.stock.util.StockUtils
import com.priroren.stock.di.ServiceLocator as a
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The trade page of the TJZ account (TradeDetailCommonTJZFragment, CommonQuickTradeTJZFragment and
 * TjzTradeViewModel): checks of the entered values, price digits and steps, ratio quantities, the
 * order-type menus and the placing of an order with additional (stop-profit / stop-loss) legs.
 */
class TjzTradeService : BaseStockActivity() {
    private val tradeApi by a.e(TradeApi::class.java, null, null)

    enum class BsType(val value: String) {
        Buy("B"), Sell("S");
    }

    enum class PositionRatio(val value: String) { perFour("1/4"), perThree("1/3"), perTwo("1/2"), All("全仓") }

    data class AdditionalConditionOrder(
        private val price: String,
        private val trigPrice: String,
        private val tradeType: TjzTradeViewModel.TradeType
    ) {
        fun getPrice(): String = price

        fun getTradeType(): TjzTradeViewModel.TradeType = tradeType

        fun getTrigPrice(): String = trigPrice
    }

    /** The trade type a market starts with: US markets trade at a US limit price, others at the HK/A limit price. */
    fun validateTradeType(market: String): TjzTradeViewModel.TradeType {
        return if (StockMarketUtil.isUsMarket(market)) {
            TjzTradeViewModel.TradeType.UsLimitPrice
        } else {
            TjzTradeViewModel.TradeType.HkHsLimitPrice
        }
    }

    /**
     * True when the entered quantity exceeds the quantity cash alone can buy. All three values
     * must parse as Long; two zeros count as not greater.
     */
    fun isValueAbove(entered: String?, cashQuantity: String?, loanQuantity: String?): Boolean {
        val a = entered?.toLongOrNull() ?: return false
        val b = cashQuantity?.toLongOrNull() ?: return false
        loanQuantity?.toLongOrNull() ?: return false
        if (a == 0L && b == 0L) return false
        return a > b
    }

    /** The colour of a profit or loss value (up, down or flat). */
    fun getColor(value: String?): Int = upDownColor(value)

    /**
     * Decimal places of a price: HK and US take them from the tick of the price, other markets
     * from the given price step. Any failure gives 3 places for HK and 2 for the rest.
     */
    fun getPriceDecimalDigits(market: String?, spread: String?, priceStep: String?, price: String?): Int {
        return try {
            var step: String? = priceStep
            if (StockMarketUtil.isHkMarket(market) || StockMarketUtil.isUsMarket(market)) {
                step = StopProfitLossHelper.getPriceStep(price, market, spread ?: "")
            }
            step!!.toDouble().getNumberDecimalDigits()
        } catch (e: Exception) {
            if (StockMarketUtil.isHkMarket(market)) 3 else 2
        }
    }

    /** The same decimal places under the name the Yl pages use. */
    fun resolveDecimalDigits(market: String?, spread: String?, priceStep: String?, price: String?): Int =
        getPriceDecimalDigits(market, spread, priceStep, price)

    /** "#.00" for 0 places or less, else "#." and one 0 per place. */
    fun buildPriceFormat(subLen: Int): String {
        var fmt = "#.00"
        if (subLen > 0) {
            fmt = "#."
            for (i in 0 until subLen) {
                fmt += "0"
            }
        }
        return fmt
    }

    /** Passes only for a positive integer. */
    fun validateQuantity(quantity: String?) {
        try {
            if (quantity!!.toInt() > 0) return
        } catch (e: Exception) {
        }
        throw ValidateException("无效的数量")
    }

    /** A blank, unparsable or zero price throws. */
    fun validatePrice(price: String?) {
        if (price == null || price.isBlank()) {
            throw ValidateException("无效的价格")
        }
        val p = price.toDoubleOrNull() ?: throw ValidateException("无效的价格")
        if (0.0 == p) {
            throw ValidateException("无效的价格")
        }
    }

    fun showError(message: String?) {
        if (message == null) return
        toast(message)
    }

    /**
     * The given share of the quantity the loan allows, rounded down to whole lots. Null when that
     * quantity is not known.
     */
    fun calcRatioQuantity(
        ratio: PositionRatio,
        market: String?,
        lotSize: Int,
        tradeInfo: TJZTradePageData.DataBean?,
        price: String?,
        loanQuantity: String?
    ): String? {
        val raw = loanQuantity?.replace("股", "")?.toDoubleOrNull() ?: return null
        var quantity = when (ratio) {
            PositionRatio.All -> raw
            PositionRatio.perTwo -> raw / 2
            PositionRatio.perThree -> raw / 3
            PositionRatio.perFour -> raw / 4
        }.toLong()
        if (lotSize > 0) {
            quantity -= quantity % lotSize
        }
        return quantity.toString()
    }

    /** Removes the "附加条件单" entry (key "4") from the page's order types. */
    fun filterOrderTypes(data: TJZTradePageData?) {
        val page = data?.data ?: return
        val list = page.orderTypeList ?: return
        if (list.isEmpty()) return
        page.orderTypeList = list.filter { item -> !(item.key == "4" && item.value == "附加条件单") }
    }

    /** The quantity row sits closer to the price rows when these are shown. */
    fun adjustLayoutMargins(minusNumBtn: View, positionLayout: View, priceViewsGroup: View) {
        val top = if (priceViewsGroup.visibility == View.VISIBLE) 10.dp else 0
        (minusNumBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = top
            minusNumBtn.layoutParams = it
        }
        (positionLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = top
            positionLayout.layoutParams = it
        }
    }

    /** Steps the field by the given value (default 1); a result of 0 or less clears it. */
    fun bindIntStepper(v: View, et: EditText, step: LiveData<Int>?, isUp: Boolean) {
        v.setOnClickListener {
            val current = et.text.toString().toLongOrNull() ?: 0L
            val by = step?.value ?: 1
            val result = ((if (isUp) by else -by) + current).takeIf { it > 0L }
            et.setText(result?.toString() ?: "")
            moveCursorToEnd(et)
        }
    }

    /** Steps the field by the supplied step, read at each click; a result of 0 or less clears it. */
    fun bindDoubleStepper(v: View, et: EditText, step: () -> String?, isUp: Boolean) {
        v.setOnClickListener {
            val current = et.text.toString().toDoubleOrNull() ?: 0.0
            val by = step()?.toDoubleOrNull() ?: return@setOnClickListener
            val result = ((if (isUp) by else -by) + current).takeIf { it > 0.0 }
            et.setText(result?.format("#.0000")?.toString() ?: "")
            moveCursorToEnd(et)
        }
    }

    private fun moveCursorToEnd(et: EditText) {
        val text = et.text.toString()
        if (text.isEmpty()) return
        et.requestFocus()
        et.setSelection(text.length)
    }

    /**
     * Maps each option view id to its trade type: the US options (market price only for US
     * accounts) and the limit option of HK/A; other ids give null.
     */
    fun resolveTradeTypeById(id: Int, market: String?): TjzTradeViewModel.TradeType? {
        val isUs = StockMarketUtil.isUsMarket(market)
        return when (id) {
            2131300981, 2131300983 -> if (isUs) TjzTradeViewModel.TradeType.UsLimitPrice else TjzTradeViewModel.TradeType.HkHsLimitPrice
            2131300982, 2131300984 -> if (isUs) TjzTradeViewModel.TradeType.UsMarketPrice else null
            else -> null
        }
    }

    /** "name code" in the title of the page; nothing is set while the name is unknown. */
    fun setStockText(view: TextView?, name: String?, code: String?, market: String?) {
        if (view == null || name == null) return
        view.text = if (code.isNullOrEmpty()) name else "$name $code"
    }

    fun showLoanMessage(view: TextView, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    /** The tip of the additional conditions of the page, as a dialog. */
    fun showExtConditionTip(data: TJZTradePageData.DataBean?) {
        val tip = data?.extConditionTip ?: return
        val activity = getBasicActivity() ?: return
        TradeNavigator.showTipDialog(activity, tip)
    }

    fun showConditionOrderDisclaimer(data: TJZTradePageData.DataBean?, activity: AppCompatActivity?) {
        if (activity == null) return
        val content = data?.conditionOrderTip ?: return
        launchCoroutine {
            awaitDialogDismiss(activity, content, "免责声明")
        }
    }

    /**
     * The order types the account may choose. The additional-condition order (key "4") is left
     * out when selling without holding shares of the market.
     */
    fun showOrderTypeMenu(
        context: Context?,
        anchor: View?,
        buySellType: Int,
        currentKey: String?,
        orderTypes: List<OrderTypeListData>?,
        hasUsShares: Boolean,
        hasHkShares: Boolean,
        listener: OrderTypePopup.OrderTypeSelectListener
    ) {
        if (context == null || anchor == null || orderTypes == null) return
        val hasShares = hasUsShares || hasHkShares
        val list = orderTypes.filter { !(buySellType == 1 && !hasShares && it.key == "4") }
        OrderTypePopup(context, anchor, list, currentKey, listener).showPopup()
    }

    /** The three kinds of additional order; resumes with the one tapped (null when dismissed). */
    suspend fun showSubOrderTypePopup(
        view: View,
        imgTitle: ImageView,
        window: Window,
        type: TjzTradeViewModel.AdditonalOrderType?
    ): TjzTradeViewModel.AdditonalOrderType? {
        val context = view.context
        return popupWindow<PopAdditionalOrderTypeBinding, TjzTradeViewModel.AdditonalOrderType>(context, view, window) { binding, result ->
            val layout = binding.root
            val list = listOf(
                "止盈止损单" to TjzTradeViewModel.AdditonalOrderType.StopProfitLoss,
                "止盈单" to TjzTradeViewModel.AdditonalOrderType.StopProfit,
                "止损单" to TjzTradeViewModel.AdditonalOrderType.StopLoss
            )
            layout.removeAllViews()
            list.forEach { (text, tp) ->
                val tv = TextView(context)
                tv.height = 40.dp
                tv.width = 120.dp
                tv.gravity = Gravity.CENTER
                tv.textSize = 14f
                tv.setTextColor(
                    context.resources.getColor(
                        if (tp == type) R.color.main_stock_code_color
                        else if (MyApplicationLike.isDayMode()) R.color.warm_color_f5f5f5 else R.color.warm_color_1a1f25
                    )
                )
                tv.text = text
                tv.setPadding(20, 20, 20, 20)
                tv.setOnClickListener { result.resume(tp) }
                layout.addView(tv, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }

    /** 获取行情 of one stock. */
    suspend fun requestQuote(symbol: String, market: String): StockQuoteInfoData {
        return tradeApi.getStockQuoteInfo(symbol, market)
    }

    private suspend fun confirm(activity: Activity, message: String): Boolean = suspendCancellableCoroutine { cont ->
        val dialog = TradeNavigator.showLoanConfirmDialog(activity, message) { res -> if (cont.isActive) cont.resume(res) }
        dialog?.setOnCancelListener { if (cont.isActive) cont.resume(false) }
        cont.invokeOnCancellation { dialog?.dismiss() }
    }

    /**
     * Places the main order with its stop-profit / stop-loss legs on the TJZ account: a loan order
     * first shows the margin tip, then the order is summed up for confirmation, then sent (US
     * orders to the US endpoint). A refused confirmation ends in IllegalStateException.
     */
    suspend fun takeAdditionalConditionOrder(
        stockName: String?,
        bsType: BsType,
        market: String,
        price: String,
        quantity: String,
        exchange: String?,
        symbol: String,
        sellsType: Int,
        isLoan: Boolean,
        stopProfitOrder: AdditionalConditionOrder?,
        stopLossOrder: AdditionalConditionOrder?,
        expireTime: TjzTradeViewModel.ExpireTime?,
        accountSubType: Int,
        activity: Activity,
        marginTip: String?,
        tradeType: TjzTradeViewModel.TradeType?,
        spread: String?,
        priceStep: String?
    ): PlaceOrderResultTJZData {
        if (isLoan && !marginTip.isNullOrEmpty()) {
            if (!confirm(activity, marginTip)) throw IllegalStateException("订单取消")
        }
        val digits = getPriceDecimalDigits(market, spread, priceStep, price)
        val amount = (price.toDoubleOrNull() ?: 0.0) * (quantity.toDoubleOrNull() ?: 0.0)
        val summary = StringBuilder()
            .append("股票：").append(stockName ?: "").append("(").append(symbol).append(")\n")
            .append("方向：").append(if (bsType == BsType.Buy) "买入" else "卖出")
            .append("   价格：").append(price).append("\n")
            .append("数量：").append(quantity).append("\n")
            .append("金额：").append(amount.format(buildPriceFormat(digits))).append("\n")
        stopProfitOrder?.let { summary.append("止盈触发价：").append(it.getTrigPrice()).append("\n") }
        stopLossOrder?.let { summary.append("止损触发价：").append(it.getTrigPrice()).append("\n") }
        if (!confirm(activity, summary.toString().trim())) throw IllegalStateException("订单取消")

        val isUs = StockMarketUtil.isUsMarket(market)
        val request = LinkedHashMap<String, Any?>()
        request["userToken"] = userToken
        request["tradeToken"] = StockUtils.getTradeToken2() ?: ""
        request["fundAccountId"] = when {
            isUs -> getTjzUsFullFundAccountId()
            StockMarketUtil.isMainlandMarket(market) -> getTjzHsFullFundAccountId()
            else -> getTjzFullFundAccountId()
        }
        request["symbol"] = symbol
        request["market"] = market
        request["exchange"] = exchange
        request["price"] = price
        request["quantity"] = quantity
        request["bsType"] = bsType.value
        request["orderType"] = tradeType?.getValue()
        request["loanForBuy"] = if (isLoan) "1" else "0"
        request["sellsType"] = sellsType
        request["accountSubType"] = accountSubType
        request["expireTimeType"] = expireTime?.getValue()
        request["hasExtend"] = "1"
        when {
            stopProfitOrder != null && stopLossOrder != null -> {
                request["conditionType"] = TjzTradeViewModel.AdditonalOrderType.StopProfitLoss.getValue()
                putLeg(request, "", stopProfitOrder)
                putLeg(request, "2", stopLossOrder)
            }
            stopLossOrder != null -> {
                request["conditionType"] = TjzTradeViewModel.AdditonalOrderType.StopLoss.getValue()
                putLeg(request, "", stopLossOrder)
            }
            stopProfitOrder != null -> {
                request["conditionType"] = TjzTradeViewModel.AdditonalOrderType.StopProfit.getValue()
                putLeg(request, "", stopProfitOrder)
            }
            else -> request["hasExtend"] = "0"
        }
        val json = Gson().toJson(request)
        return if (isUs) tradeApi.placeUsOrder(json) else tradeApi.placeOrder(json)
    }

    /** One leg: its order type, trigger, and its price unless it is a market order. */
    private fun putLeg(request: MutableMap<String, Any?>, suffix: String, leg: AdditionalConditionOrder) {
        request["conditionOrderType$suffix"] = leg.getTradeType().getValue()
        request["conditionTriggerPrice$suffix"] = leg.getTrigPrice()
        if (leg.getTradeType() != TjzTradeViewModel.TradeType.UsMarketPrice) {
            request["conditionOrderPrice$suffix"] = leg.getPrice()
        }
    }
}
