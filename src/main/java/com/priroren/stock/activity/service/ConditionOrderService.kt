package com.priroren.stock.activity.service

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.priroren.stock.activity.basic.ActivityRequestContext
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.activity.basic.SystemBasicActivity
import com.priroren.stock.activity.viewmodel.UpdateAdditionalOrderTjzViewModel
import com.priroren.stock.calc.StopProfitLossHelper
import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean
import com.priroren.stock.data.entity.DetailFiveData
import com.priroren.stock.data.entity.PlaceOrderResultTJZData
import com.priroren.stock.data.entity.StockQuoteInfoData
import com.priroren.stock.data.entity.TJZTradePageData
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.fragment.trade.detail_trade.TradeDetailCommonFragment
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getNumberDecimalDigits
import com.priroren.stock.kotlin.ktx.getStackString
import com.priroren.stock.network.api.DetailDishApi
import com.priroren.stock.network.api.HkQuoteApi
import com.priroren.stock.network.api.QuoteApi
import com.priroren.stock.network.api.QuoteDishApi
import com.priroren.stock.network.api.TradeApi
import com.priroren.stock.soter.base.TokenCallback
import com.priroren.stock.tool.TradeNavigator
import com.priroren.stock.util.StockUtils
import com.priroren.stock.di.ServiceLocator as a
import java.util.LinkedHashMap

/**
 * The condition-order edit of the TJZ account (UpdateAdditionalOrderTjzActivity and its view
 * model): loads the order, the five levels, the quote and the trade page, steps the price fields
 * and sends the changed order. Every request returns a RequestResult instead of throwing.
 */
class ConditionOrderService : BaseStockActivity() {
    // 五档数据接口
    private val optionDetailApi by a.e(DetailDishApi::class.java, null, null)
    private val stockDetailApi by a.e(HkQuoteApi::class.java, null, null)
    private val futureDetailApi by a.e(QuoteDishApi::class.java, null, null)
    private val defaultDetailApi by a.e(QuoteApi::class.java, null, null)
    private val tradeApi by a.e(TradeApi::class.java, null, null)

    /**
     * 请求条件单详情
     */
    suspend fun requestConditionOrderDetailData(conditionId: String): RequestResult<ConditionRecordDetailTJZBean> {
        return try {
            RequestResult.success(tradeApi.getConditionOrderDetail(conditionId))
        } catch (e: Exception) {
            RequestResult.fail(e)
        }
    }

    /**
     * 请求五档. The API is picked by the market catalog as for the other accounts: 14 options,
     * 5/17/18/21 HK, 7 futures, anything else the default quote API.
     */
    suspend fun requestFiveDetailData(
        symbol: String,
        marketId: Int,
        marketCatalog: String?
    ): RequestResult<DetailFiveData> {
        return try {
            val fiveDishData = when {
                marketCatalog != null && "14" == marketCatalog -> optionDetailApi.fetchFiveDishDetail(symbol, marketCatalog, marketId, 0, 0)
                marketCatalog != null && ("5" == marketCatalog || "18" == marketCatalog || "17" == marketCatalog || "21" == marketCatalog) ->
                    stockDetailApi.getHkDetailFive(symbol, marketCatalog, marketId, 0, 0)
                marketCatalog != null && "7" == marketCatalog -> futureDetailApi.fetchFiveDishByStep(symbol, marketCatalog, marketId, 0, 0)
                else -> defaultDetailApi.getDetailFive(symbol, marketCatalog ?: "", marketId, 0, 0)
            }
            RequestResult.success(fiveDishData)
        } catch (e: Exception) {
            RequestResult.fail(e.getStackString(), e)
        }
    }

    /**
     * 请求行情 (last price, price step and lot size of the stock)
     */
    suspend fun requestStockQuotationData(symbol: String, market: String): RequestResult<StockQuoteInfoData> {
        return try {
            RequestResult.success(tradeApi.getStockQuoteInfo(symbol, market))
        } catch (e: Exception) {
            RequestResult.fail(e)
        }
    }

    /**
     * 请求交易页数据, with the fund account of the order's market; US orders go to the US page.
     */
    suspend fun requestTradePageData(market: String, symbol: String, price: String?, lotSize: Int): RequestResult<TJZTradePageData> {
        val fundAccountId = when {
            StockMarketUtil.isUsMarket(market) -> getTjzUsFullFundAccountId()
            StockMarketUtil.isMainlandMarket(market) -> getTjzHsFullFundAccountId()
            else -> getTjzFullFundAccountId()
        }
        val param = LinkedHashMap<String, Any?>().apply {
            put("userToken", userToken)
            put("tradeToken", StockUtils.getTradeToken2() ?: "")
            put("fundAccountId", fundAccountId)
            put("market", market)
            put("symbol", symbol)
            put("price", price)
            put("lots", lotSize)
        }
        val json = Gson().toJson(param)
        return try {
            if (StockMarketUtil.isUsMarket(market)) {
                RequestResult.success(tradeApi.getTradePageUs(json))
            } else {
                RequestResult.success(tradeApi.getTradePage(json))
            }
        } catch (e: Exception) {
            RequestResult.fail(e)
        }
    }

    /**
     * Level 2 (the buy/sell panel) is shown only for US or HK stocks whose five levels allow it.
     */
    fun canViewLevel2(stockMarket: String, data: DetailFiveData): Boolean {
        if (StockMarketUtil.isUsStockType(stockMarket) || "US" == stockMarket) {
            return data.haslevel == 1
        } else if (StockMarketUtil.isHkIndexType(stockMarket) || "HK" == stockMarket) {
            return data.canViewHKLeve2()
        }
        return false
    }

    /**
     * 显示添加附加条件单免责声明对话框
     */
    fun showAdditionalConditionOrderDisclaimerDialog(content: String?, activity: AppCompatActivity?) {
        if (activity == null) return
        if (content == null) return
        launchCoroutine {
            awaitDialogDismiss(activity, content, "免责声明")
        }
    }

    /**
     * 计算编辑框的步长: HK and US (market types 1 and 2) take the step from the tick tables (the
     * descending one when stepping up), other markets the given step, else 0.001.
     */
    fun getPriceStep(
        price: String,
        stockMarket: String,
        isUp: Boolean,
        spreadStep: String,
        priceStep: String?
    ): String {
        val marketType = StockMarketUtil.getMarketType(stockMarket)
        var step = priceStep
        if (marketType == 1 || marketType == 2) {
            step = if (isUp) {
                StopProfitLossHelper.getPriceStepDescending(price, stockMarket, spreadStep)
            } else {
                StopProfitLossHelper.getPriceStep(price, stockMarket, spreadStep)
            }
        } else if (step == null) {
            step = "0.001"
        }
        if (step.isNullOrEmpty()) {
            step = if (marketType == 2) "0.01" else "0.001"
        }
        return step
    }

    /**
     * Each click adds or subtracts the step. An unparsable field counts as 0, an unparsable step
     * does nothing, and a result of zero or less clears the field.
     */
    fun bindPriceStepButton(v: View, et: EditText, step: () -> String?, isPlus: Boolean) {
        v.setOnClickListener {
            val current = et.text.toString().toDoubleOrNull() ?: 0.0
            val number = step()?.toDoubleOrNull() ?: return@setOnClickListener
            val result = current + if (isPlus) number else -number
            et.setText(if (result > 0) result.format(buildDecimalPattern(number.getNumberDecimalDigits())).toString() else "")
            et.setSelection(et.text.length)
        }
    }

    private fun buildDecimalPattern(digitCount: Int): String {
        if (digitCount <= 0) return "#.00"
        var pattern = "#."
        for (i in 0 until digitCount) {
            pattern += "0"
        }
        return pattern
    }

    /**
     * Starts the trade login; once it succeeds, [onLogSuccess] runs (the caller reloads the trade
     * page).
     */
    fun showLogSuccessDialog(act: SystemBasicActivity, onLogSuccess: () -> Unit) {
        val ctx = ActivityRequestContext()
        ctx.tag = TradeDetailCommonFragment.TAG
        TradeNavigator.setCurrentActivity(act)
        TradeNavigator.startBiometricPayment(TradeDetailCommonFragment.TAG, TokenCallback { onLogSuccess.invoke() })
    }

    fun showMessage(message: String?) {
        if (message == null) return
        toast(message)
    }

    /**
     * 修改附加条件单: sends the changed order of the TJZ account to /Condition/UpdateOrder.
     */
    suspend fun placeAdditionalConditionOrder(
        innerCode: String,
        symbol: String,
        market: String,
        bsType: String?,
        isShort: String,
        conditionType: String,
        triggerPrice: String,
        price: String,
        quantity: String?,
        orderType: String,
        expireTimeType: String,
        trackType: String,
        trackAmt: String?,
        trackRate: String?,
        tradePriceSpread: String?,
        code: String?,
        detail: ConditionRecordDetailTJZBean.DataBean?,
        tradeType: UpdateAdditionalOrderTjzViewModel.TradeType
    ): RequestResult<PlaceOrderResultTJZData> {
        val fundAccountId = when {
            StockMarketUtil.isUsMarket(market) -> getTjzUsFullFundAccountId()
            StockMarketUtil.isMainlandMarket(market) -> getTjzHsFullFundAccountId()
            else -> getTjzFullFundAccountId()
        }
        val param = LinkedHashMap<String, String?>().apply {
            put("userToken", userToken)
            put("tradeToken", StockUtils.getTradeToken2() ?: "")
            put("fundAccountId", fundAccountId)
            put("conditionId", detail?.conditionId?.toString())
            put("innerCode", innerCode)
            put("code", code)
            put("market", market)
            put("symbol", symbol)
            put("bsType", bsType)
            put("isShort", isShort)
            put("conditionType", conditionType)
            put("triggerPrice", triggerPrice)
            put("trackType", trackType)
            put("trackAmt", trackAmt)
            put("trackRate", trackRate)
            put("tradePriceSpread", tradePriceSpread)
            // A market order carries no limit price.
            put("orderPrice", if (tradeType == UpdateAdditionalOrderTjzViewModel.TradeType.MarketPrice) "" else price)
            put("quantity", quantity)
            put("orderType", orderType)
            put("expireTimeType", expireTimeType)
        }
        val json = Gson().toJson(param)
        return try {
            RequestResult.success(tradeApi.updateOrder(json))
        } catch (e: Exception) {
            RequestResult.fail(e.getStackString(), e)
        }
    }

    companion object {
        /** Runs the action stored by a password input once the input succeeded. */
        @JvmStatic
        fun callLogSuccess(onSuccess: Function0<*>?) {
            onSuccess?.invoke()
        }
    }
}
