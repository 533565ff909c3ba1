/*
 * Supports editing an existing additional condition order: it loads the order detail, quote depth
 * and trade page data, shows a confirmation dialog, and sends the updated order. The network
 * methods catch exceptions and return them as a failed RequestResult instead of throwing. In
 * placeOrder, the order labels and total are built first, then the call suspends in
 * dialogAdditionalConditionOrder until the user confirms, cancels or dismisses, and only a confirm
 * leads to the JSON update request. Token, fund account and the flowNo counter are read from
 * ForeignTradeManager, which other code shares. A few view helpers handle price step buttons and
 * the level-2 visibility check.
 */
package com.priroren.stock.activity.service

import com.google.gson.Gson
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.priroren.stock.R
import com.priroren.stock.activity.basic.ActivityRequestContext
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.activity.basic.SystemBasicActivity
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.activity.viewmodel.UpdateAdditionalOrderYlViewModel
import com.priroren.stock.data.entity.ConditionRecordDetailYLBean
import com.priroren.stock.data.entity.DetailFiveData
import com.priroren.stock.data.entity.ForeignBuyPageData
import com.priroren.stock.data.entity.PlaceOrderResultTJZData
import com.priroren.stock.data.manager.ForeignTradeManager
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.databinding.PopUpdateAdditionalConditionOrderBinding
import com.priroren.stock.fragment.trade.detail_trade.TradeDetailCommonFragment
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.SuspendDialogResult
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getContext
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.getNow
import com.priroren.stock.kotlin.ktx.getNumberDecimalDigits
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.getStackString
import com.priroren.stock.kotlin.ktx.multiply
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.plusDay
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.calc.StopProfitLossHelper
import com.priroren.stock.network.api.ConditionApi
import com.priroren.stock.network.api.DetailDishApi
import com.priroren.stock.network.api.HkQuoteApi
import com.priroren.stock.network.api.QuoteApi
import com.priroren.stock.network.api.QuoteDishApi
import com.priroren.stock.network.api.TradeProxyApi
import com.priroren.stock.soter.base.TokenCallback
import com.priroren.stock.tool.TradeNavigator
import com.priroren.stock.util.StatusBarUtil
import com.priroren.stock.di.ServiceLocator as a
import java.util.Calendar
import java.util.LinkedHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class UpdateAdditionalConditionOrderYlService : BaseStockActivity() {
    // 五档数据接口
    private val optionDetailApi by a.e(DetailDishApi::class.java, null, null)
    /**
     * Used by requestFiveDetailData for marketCatalog "5", "18", "17" or "21".
     */
    private val stockDetailApi by a.e(HkQuoteApi::class.java, null, null)
    /**
     * Used by requestFiveDetailData for marketCatalog "7".
     */
    private val futureDetailApi by a.e(QuoteDishApi::class.java, null, null)
    /**
     * Used by requestFiveDetailData when marketCatalog is null or matches no other branch.
     */
    private val defaultDetailApi by a.e(QuoteApi::class.java, null, null)
    /**
     * Serves both the detail lookup in requestConditionOrderDetail and the update call in
     * placeOrder.
     */
    private val conditionApi by a.e(ConditionApi::class.java, null, null)

    private val tradePageApi by a.e(TradeProxyApi::class.java, null, null)
    /**
     * Supplies the order label used in the confirmation dialog and the ExpireTime enum that the
     * dialog switches on.
     */
    private val additionalConditionOrderService by a.e(AdditionalConditionOrderService::class.java, null, null)

    /**
     * 计算编辑框的步长
     * @param cuttedStr 现价
     * @param stockMarket 市场
     * @param isUpStr 是否向上调整
     * @param spreadStep 价差
     * @param diffPrice 其他市场使用的步长，为空时取0.001
     */
    fun calcSpreadPrice(
        cuttedStr: String,
        stockMarket: String,
        isUpStr: Boolean,
        spreadStep: String,
        diffPrice: String?
    ): String? {
        // Market types 1 and 2 always take the step from StopProfitLossHelper, ignoring the caller's
        // diffPrice; any other market keeps diffPrice and only falls back to 0.001 when it is
        // null.
        var diffPrice1 = diffPrice
        if (StockMarketUtil.getMarketType(stockMarket) == 1 || StockMarketUtil.getMarketType(stockMarket) == 2) {
            diffPrice1 = if (isUpStr) {
                StopProfitLossHelper.getPriceStepDescending(cuttedStr, stockMarket, spreadStep)
            } else {
                StopProfitLossHelper.getPriceStep(cuttedStr, stockMarket, spreadStep)
            }
        } else {
            if (diffPrice1 == null) {
                diffPrice1 = "0.001"
            }
        }
        // An empty step, from the helper or from the caller, is replaced by a default only for
        // market types 1 and 2. Any other market returns the empty string unchanged.
        if ("" == diffPrice1) {
            if (StockMarketUtil.getMarketType(stockMarket) == 1) {
                diffPrice1 = "0.001"
            } else if (StockMarketUtil.getMarketType(stockMarket) == 2) {
                diffPrice1 = "0.01"
            }
        }
        return diffPrice1
    }

    /**
     * 请求条件单详情
     */
    suspend fun requestConditionOrderDetail(conditionId: String): RequestResult<ConditionRecordDetailYLBean> {
        return try {
            RequestResult.success(conditionApi.getConditionRecordDetail(conditionId))
        } catch (e: Exception) {
            RequestResult.fail(e)
        }
    }

    /**
     * 请求五档
     */
    suspend fun requestFiveDetailData(
        symbol: String,
        marketId: Int,
        marketCatalog: String?,
        monthType: Int = 0,
        octionType: Int = 0
    ): RequestResult<DetailFiveData> {
        return try {
            val fiveDishData = when {
                // Catalog "14" goes to optionDetailApi, which uses its own method name but takes
                // the same five arguments as the other branches.
                marketCatalog != null && "14" == marketCatalog -> {
                    optionDetailApi.fetchFiveDishDetail(
                        symbol,
                        marketCatalog,
                        marketId,
                        monthType,
                        octionType
                    )
                }
                marketCatalog != null && ("5" == marketCatalog || "18" == marketCatalog || "17" == marketCatalog || "21" == marketCatalog) -> {
                    stockDetailApi.getHkDetailFive(symbol, marketCatalog, marketId, monthType, octionType)
                }
                marketCatalog != null && "7" == marketCatalog -> {
                    futureDetailApi.fetchFiveDishByStep(
                        symbol,
                        marketCatalog,
                        marketId,
                        monthType,
                        octionType
                    )
                }
                else -> {
                    // marketCatalog can be null only in this branch, and it is passed on as null.
                    defaultDetailApi.getDetailFive(symbol, marketCatalog, marketId, monthType, octionType)
                }
            }
            RequestResult.success(fiveDishData)
        } catch (e: Exception) {
            // Unlike requestConditionOrderDetail, this failure keeps the stack trace text as well
            // as the exception.
            RequestResult.fail(e.getStackString(), e)
        }
    }

    /**
     * 显示添加附加条件单免责声明对话框
     */
    fun showTip(title: String?, activity: AppCompatActivity?) {
        if (activity == null) return
        if (title == null) return
        // The disclaimer dialog runs in a coroutine, so showTip returns at once and does not
        // report how the dialog closed.
        launchCoroutine {
            awaitDialogDismiss(activity, title, "免责声明")
        }
    }

    /**
     * 向服务端请求附加条件清单商品页
     */
    suspend fun requestTradePageData(symbol: String, market: String): RequestResult<ForeignBuyPageData> {

        // Loads the trade token lazily when it is null or empty, before it is read on the next
        // lines.
        if (TextUtils.isEmpty(ForeignTradeManager.tradeToken)) {
            ForeignTradeManager.loadTradeToken(MyApplicationLike.getInstance().context)
        }
        val userToken = userToken
        val tradeToken = ForeignTradeManager.tradeToken
        // Post-increment: this request sends the current flow number and leaves the shared counter
        // one higher for the next request. For example, a flowNo of 5 is sent as 5 and then
        // becomes 6.
        val flowno = ForeignTradeManager.flowNo++
        val fundAccount = ForeignTradeManager.fundAccount
        // LinkedHashMap keeps insertion order, so Gson writes the JSON fields in the order they
        // are put here.
        val param = LinkedHashMap<String, Any?>().apply {
            put("symbol", symbol)
            put("market", market)
            put("niuguToken", userToken)
            put("tradeToken", tradeToken)
            put("flowno", flowno)
            put("company", "hy")
            put("fundAccount", fundAccount)
        }
        val json = Gson().toJson(param)
        return try {
            RequestResult.success(tradePageApi.getTradePageProxy(json))
        } catch (e: Exception) {
            RequestResult.fail(e)
        }
    }

    /**
     * 修改附加条件单
     */
    suspend fun placeOrder(
        data: ConditionRecordDetailYLBean.DataBean,
        expireTime: UpdateAdditionalOrderYlViewModel.ExpireTime,
        triggerPrice: String,
        direction: String,
        orderType: UpdateAdditionalOrderYlViewModel.TradeType,
    ): RequestResult<PlaceOrderResultTJZData> {
        // 1. 订单价格显示文本
        val orderTypeString = when (orderType) {
            UpdateAdditionalOrderYlViewModel.TradeType.MarketPrice -> {
                "市价"
            }
            UpdateAdditionalOrderYlViewModel.TradeType.LimitPrice -> {
                // For a limit order, direction holds the entered order price, so the dialog shows
                // that price in place of the market-price label.
                direction
            }
        }

        // 限价 等于限价 * 张数
        val orderTotalPrice = when (orderType) {
            UpdateAdditionalOrderYlViewModel.TradeType.MarketPrice -> null
            UpdateAdditionalOrderYlViewModel.TradeType.LimitPrice -> {
                // A price that does not parse as a number gives a null total, and the dialog then
                // hides the amount row.
                val entrustPrice = direction.toDoubleOrNull()
                if (entrustPrice == null) {
                    null
                } else {
                    // data.quantity must be an integer string here, because toInt runs outside any
                    // try. For example, a price of "12.5" with quantity "100" gives 1250,
                    // formatted with four decimals.
                    entrustPrice.multiply(data.quantity.toInt()).format("#.0000").toString()
                }
            }
        }

        // 2. 显示对话框
        val orderTypeStr = additionalConditionOrderService.buildOrderLabel(data.conditionType, orderType.value)
        // Suspends until the dialog resolves. Because the dialog's result falls back to false, a
        // cancel, a dismissal, a missing window or a setup exception all reach the early return
        // below.
        val isConfirm = dialogAdditionalConditionOrder(
            data.stockName ?: "",
            data.symbol,
            data.market,
            data.bsName ?: "",
            orderTypeStr,
            triggerPrice,
            orderTypeString,
            data.quantity,
            orderTotalPrice,
            AdditionalConditionOrderService.ExpireTime.findByValue(expireTime.value)
        )
        if (isConfirm == false) return RequestResult.fail("用户取消")

        // 3. 请求接口修改条件单
        val param = LinkedHashMap<String, String>().apply {
            put("userToken", userToken)
            // A missing token or fund account returns a failed RequestResult here, before the
            // request is sent.
            put("tradeToken", ForeignTradeManager.tradeToken ?: return RequestResult.fail("系统错误,交易token获取失败"))
            put("fundAccountId", MyApplicationLike.getInstance().userOpenAccountInfo?.fundAccountID ?: return RequestResult.fail("系统错误,样例券商资金id获取失败"))
            put("conditionId", data.conditionId.toString())
            put("market", data.market)
            put("symbol", data.symbol)
            put("bsType", data.bsType)
            put("isShort", data.isShort.toString())
            put("conditionType", data.conditionType.toString())
            put("triggerPrice", triggerPrice)
            put("trackType", data.trackType.toString())
            put("trackAmt", data.trackAmt)
            put("trackRate", data.trackRate)
            put("tradePriceSpread", data.tradePriceSpread)
            // orderPrice is sent as the raw direction string, even for a market order.
            put("orderPrice", direction)
            put("quantity", data.quantity)
            put("orderType", orderType.value.toString())
            // expireTimeType sends the view model's value directly, without the enum conversion
            // used for the dialog.
            put("expireTimeType", expireTime.value)
        }
        val json = Gson().toJson(param)
        return try {
            RequestResult.success(conditionApi.updateConditionOrder(json))
        } catch (e: Exception) {
            RequestResult.fail(e.getStackString(), e)
        }
    }



    /**
     * Wires a plus or minus button that adds or subtracts the step from numFlow to the EditText's
     * value. numFlow is read on each click, so the step can change between clicks. An unreadable
     * current text counts as 0, and an unreadable step makes the click do nothing. A result of
     * zero or less clears the field. For example, "1.50" plus a step of 0.01 becomes 1.51,
     * formatted with as many decimals as getNumberDecimalDigits reports for the step.
     */
    fun bindStepButton(
        v: View,
        et: EditText,
        numFlow: () -> String,
        isPlus: Boolean
    ) {
        v.setOnClickListener {
            val currentNumber = et.text.toString().toDoubleOrNull() ?: 0.0
            val number = numFlow().toDoubleOrNull() ?: return@setOnClickListener
            val newNumber = currentNumber + if (isPlus) number else -number
            val newString = if (newNumber > 0) {
                newNumber.format(buildDecimalPattern(number.getNumberDecimalDigits())).toString()
            } else {
                null
            }
            et.setText(newString ?: "")
        }
    }

    /**
     * Builds a DecimalFormat-style pattern with one zero per digit. For example, 3 gives "#.000".
     * Zero or a negative count falls back to two decimals, "#.00".
     */
    fun buildDecimalPattern(digitCount: Int): String {
        var pattern = "#."
        if (digitCount > 0) {
            for (i in 0 until digitCount) {
                pattern += "0"
            }
        } else {
            pattern = "#.00"
        }
        return pattern
    }

    /**
     * US markets check the haslevel flag, HK markets defer to canViewHKLeve2, and every other
     * market returns false.
     */
    fun canViewLevel2(stockMarket: String, data: DetailFiveData): Boolean {
        if (StockMarketUtil.isUsStockType(stockMarket) || "US" == stockMarket) {
            return data.haslevel == 1
        } else if (StockMarketUtil.isHkIndexType(stockMarket)
            || "HK" == stockMarket
        ) {
            return data.canViewHKLeve2()
        }
        return false
    }

    /**
     * 显示附加条件单确认对话框
     */
    suspend fun dialogAdditionalConditionOrder(
        name: String,
        symbol: String,
        market: String,
        direction: String,
        type: String,
        triggerPrice: String,
        price: String,
        quantity: String,
        total: String?,
        expireTime: AdditionalConditionOrderService.ExpireTime
    ): Boolean {
        val activity = getBasicActivity()
        // The layout is inflated before suspending, so the views exist before any listener can
        // resume the coroutine.
        val binding = PopUpdateAdditionalConditionOrderBinding.inflate(LayoutInflater.from(activity))
        // The coroutine resumes with null on a missing window, on the dialog being cancelled, or
        // on an exception, and the elvis at the end turns all of these into false. Cancelling
        // the coroutine closes the dialog.
        return suspendCancellableCoroutine<Boolean?> { cont ->
            val dialog = Dialog(activity, 2131755615)
            // Registered first, so a cancellation that arrives during setup still dismisses the
            // dialog.
            cont.invokeOnCancellation { dialog.dismiss() }
            try {
                val systemUiService by a.e(SystemUiService::class.java, null, null)
                val result = SuspendDialogResult<Boolean?>(dialog, cont)
                // The dialog stays non-cancelable while it is being filled in. It becomes
                // cancelable again only after the cancel listener below is set, so a back press
                // can always resume the coroutine.
                result.dialog.setCancelable(false)

                // 背景
                val color = binding.getContext().getSkinColor(R.color.white)
                val radius = 10f.getDp()
                val gradientDrawable = GradientDrawable()
                gradientDrawable.shape = GradientDrawable.RECTANGLE
                gradientDrawable.cornerRadius = radius
                gradientDrawable.setColor(color)
                // The rounded white background is drawn on the content view, and the window
                // background is made transparent further down so the corners show.
                binding.clBg.background = gradientDrawable


                // 其他信息
                val titleStr = if (StockMarketUtil.isMainlandMarket(market)) {
                    "A股实盘-附加条件单确认"
                } else {
                    "港美股实盘-附加条件单确认"
                }
                binding.tvTitle += titleStr
                binding.tvOrientaion += "方向：$direction"
                binding.tvStockMessage += "股票：$name($symbol)"
                binding.tvOrderType += "订单类型: $type"
                binding.tvTrigCondition += "触发条件：市价达到$triggerPrice"
                binding.tvPrice += "价格: $price"
                binding.tvQuantity += "数量：$quantity"
                binding.tvTotalPrice.setVisible(total != null)
                if (total != null) {
                    binding.tvTotalPrice += "金额: $total"
                }

                // Only US markets get the "美东" prefix in the expiry text. Other markets use an
                // empty prefix.
                val overDue = if (StockMarketUtil.isUsMarket(market)) {
                    "美东"
                } else ""

                binding.tvExpireTime.text = when (expireTime) {
                    AdditionalConditionOrderService.ExpireTime.Today -> {
                        "有效期：当日有效($overDue" + getNow().format("yyyy年MM月dd日") + ")"
                    }
                    AdditionalConditionOrderService.ExpireTime.Day30 -> {
                        // Adds 29 days to today, because the current day counts as the first of
                        // the 30. For example, day 1 plus 29 shows day 30.
                        val date = Calendar.getInstance().also { it.time = getNow() }.plusDay(29).toDate().format("yyyy年MM月dd日")
                        "有效期：30日有效($overDue$date)"
                    }
                }

                // The two buttons resume the same SuspendDialogResult, with false for cancel and
                // true for confirm.
                binding.tvCancel.setOnClickListener(CancelClickListener(result))
                binding.tvComfirm.setOnClickListener(ConfirmClickListener(result))

                result.dialog.setContentView(binding.root)
                // Cancelling by back press or outside touch resumes with null, and the elvis at
                // the end turns that into false.
                result.dialog.setOnCancelListener { result.resume(null) }
                result.dialog.setCancelable(true)
                val dm = activity.resources.displayMetrics

                val window = result.dialog.window
                // Without a window, the dialog cannot be sized or shown, so the method resolves at
                // once and the caller reads it as not confirmed.
                if (window == null) {
                    result.resume(null)
                    return@suspendCancellableCoroutine
                } else {
                    // The layout flags let the content extend under the status bar. The bar is
                    // then made transparent where StatusBarUtil reports support.
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    if (StatusBarUtil.isStatusBarSupported()) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window.statusBarColor = Color.TRANSPARENT
                    }
                    systemUiService.setWindowStatusBarTextMode(SystemUiService.StatusBarTextMode.Dark, window)
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val wl = window.attributes
                    wl.height = ViewGroup.LayoutParams.MATCH_PARENT
                    // The height fills the parent and the width is set to the full screen width in
                    // pixels, so the dialog covers the whole screen.
                    wl.width = dm.widthPixels
                    window.attributes = wl // 设置生效
                    // show is called last, after the content, the listeners and the window
                    // attributes are all in place.
                    result.dialog.show()
                }
            } catch (e: Exception) {
                cont.resume(null)
            }
        } ?: false
    }

    /**
     * 连接附加条件订单
     */
    fun bindLogCallback(act: SystemBasicActivity, logSuccess: ((cookies: String) -> Unit)) {
        val ctx = ActivityRequestContext()
        ctx.tag = TradeDetailCommonFragment.TAG
        // The token from the biometric flow is passed on as the cookies argument of logSuccess.
        val callback = TokenCallback { notifyLogSuccess(logSuccess, it) }
        // The current activity is set on TradeNavigator before the biometric flow starts, under
        // the same TradeDetailCommonFragment tag.
        TradeNavigator.setCurrentActivity(act)
        TradeNavigator.startBiometricPayment(TradeDetailCommonFragment.TAG, callback)
    }

    companion object {
        private fun notifyLogSuccess(logSuccess: ((cookies: String) -> Unit), cookies: String) {
            // The lambda is stored in notify and then invoked, so logSuccess is called with the
            // cookies.
            val notify = {
                logSuccess.invoke(cookies)
            }
            notify()
        }
    }
}
