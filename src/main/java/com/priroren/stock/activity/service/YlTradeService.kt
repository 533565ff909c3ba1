/*
 * Collects the helpers behind placing an order with attached stop-profit and stop-loss legs: input
 * checks, quantity and price steppers, order-type popups, a full-screen confirmation dialog and
 * the final order request. takeAdditionalConditionOrder drives the main path. It resolves the
 * decimal digits for the market and may ask a loan confirmation whose answer is kept in the
 * account prefs. It then shows the confirmation dialog, and only on confirm does it build a string
 * map that is sent as JSON through the trade proxy API. The API objects are lazy values from the
 * service locator, read through the private getters on first use. The suspending methods resume
 * their coroutine from click or cancel listeners, so callers need a coroutine.
 */
package com.priroren.stock.activity.service

import com.google.gson.Gson
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.R
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.activity.viewmodel.YlTradeViewModel
import com.priroren.stock.data.entity.ForeignBuyPageData
import com.priroren.stock.data.entity.JsonRespAssetHistory
import com.priroren.stock.data.entity.JsonRespYlBasicEntity
import com.priroren.stock.data.entity.OrderTypeListYinLuData
import com.priroren.stock.data.entity.StockAccountIconJumpData
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.data.manager.ForeignTradeManager
import com.priroren.stock.databinding.PopAdditionalOrderTypeBinding
import com.priroren.stock.databinding.PopComfirmAdditionalConditionOrderBinding
import com.priroren.stock.fragment.trade.detail_trade.OrderTypePopup2
import com.priroren.stock.kotlin.ktx.*
import com.priroren.stock.network.api.AdsApi
import com.priroren.stock.network.api.AssetHistoryApi
import com.priroren.stock.network.api.TradeProxyApi
import com.priroren.stock.network.api.FinancialCalendarPrefs
import com.priroren.stock.tool.StringUtil
import com.priroren.stock.tool.DialogTool
import com.priroren.stock.logic.trade.calc.PriceStepCalculator
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class YlTradeService : BaseStockActivity() {
    /**
     * Each service is resolved only when its getter first reads value, so building this class
     * fetches nothing.
     */
    private val tradeApi: Lazy<TradeProxyApi> = com.priroren.stock.di.ServiceLocator.e(TradeProxyApi::class.java, null, null)
    private val assetApi: Lazy<AssetHistoryApi> = com.priroren.stock.di.ServiceLocator.e(AssetHistoryApi::class.java, null, null)
    private val orderApi: Lazy<AdsApi> = com.priroren.stock.di.ServiceLocator.e(AdsApi::class.java, null, null)
    private val accountApi: Lazy<FinancialCalendarPrefs> = com.priroren.stock.di.ServiceLocator.e(FinancialCalendarPrefs::class.java, null, null)
    private val additionalOrderService: Lazy<AdditionalConditionOrderService> =
        com.priroren.stock.di.ServiceLocator.e(AdditionalConditionOrderService::class.java, null, null)

    /**
     * value is the code sent as bsType in the order request. fromCode maps index 0 to Buy and 1 to
     * Sell, and any other index throws.
     */
    enum class BsType(val value: String) {
        Buy("B"), Sell("S");
        companion object{
            fun fromCode(tabIndex: Int): BsType {
                return when(tabIndex) {
                    0 -> Buy
                    1 -> Sell
                    else -> throw RuntimeException("error bstype $tabIndex")
                }
            }
        }
    }
    /**
     * Fractions of the quantity applied by calcRatioQuantity; All keeps the whole amount, and
     * value holds the display labels.
     */
    enum class PositionRatio(val value: String) { perFour("1/4"), perThree("1/3"), perTwo("1/2"), All("全仓") }
    /**
     * One attached leg of an order: its trigger price, its order price and whether it is a limit
     * or market order. The order price is only sent for legs whose trade type value is "0".
     */
    data class AdditionalConditionOrder(
        private val price: String,
        private val trigPrice: String,
        private val tradeType: YlTradeViewModel.TradeType
    ){
        fun getPrice(): String {
            return price
        }

        fun getTradeType(): YlTradeViewModel.TradeType {
            return tradeType
        }

        fun getTrigPrice(): String {
            return trigPrice
        }
    }
    /**
     * Single-method callback used by addTextChangeListener.
     */
    interface TextChangeListener { fun onTextChanged(newText: String) }

    private fun getTradeApi(): TradeProxyApi = tradeApi.value
    private fun getAssetApi(): AssetHistoryApi = assetApi.value
    private fun getOrderApi(): AdsApi = orderApi.value
    private fun getAccountApi(): FinancialCalendarPrefs = accountApi.value
    /**
     * Only afterTextChanged forwards anything, so the callback gets the whole new text once per
     * edit. Programmatic setText also fires it, including the steppers below.
     */
    fun addTextChangeListener(et: EditText, callback: TextChangeListener) {
        val watcher = object : TextWatcher  {
            override fun afterTextChanged(s: Editable?) {
                val newText = s.toString()
                callback.onTextChanged(newText)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        et.addTextChangedListener(watcher)
    }
    /**
     * Strips the "股" suffix, parses an Int, divides it by the ratio with truncation, then rounds
     * down to whole lots via calcRoundedQuantity. Example: "1000股" with perThree and lot 100 gives
     * 1000 / 3 = 333, then 300, so the result is "300". A null, empty or non-integer input returns
     * null, and so does any exception caught below.
     */
    fun calcRatioQuantity(ratio: PositionRatio, availableQuantity: Int, minPxUnit: Int, stockMarket: String , original: String?): String?{
        try {
            // The !! throws on a null original; the catch turns that into a null result.
            val raw = original!!.replace("股", "")
            if (StringUtil.isEmpty(raw)) return null
            var quantity = raw.toIntOrNull() ?: return null
            when (ratio) {
                PositionRatio.All -> {}
                PositionRatio.perTwo -> quantity = (quantity.toDouble() / 2).toInt()
                PositionRatio.perThree -> quantity = (quantity.toDouble() / 3).toInt()
                PositionRatio.perFour -> quantity = (quantity.toDouble() / 4).toInt()
            }
            quantity = calcRoundedQuantity(quantity, minPxUnit)
            return quantity.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
    /**
     * Suspends until the loan dialog reports a choice. Cancelling the dialog resumes with false,
     * and cancelling the coroutine dismisses the dialog.
     */
    suspend fun showConfirmDialog(activity: AppCompatActivity, message: String): Boolean = suspendCancellableCoroutine { cont ->
        val dialog = DialogTool.showLoanConfirmDialog(activity, message, { res ->
            cont.resume(res)
        })
        dialog.setOnCancelListener{cont.resume(false)}
        cont.invokeOnCancellation { dialog.dismiss() }
    }
    /**
     * Only a string that parses to a positive Int passes. Null, non-numeric, zero and negative
     * input all fall through the empty catch or the failed check to the ValidateException.
     */
    fun checkQuantity(quantity: String?) {
        try {
            val v = quantity!!.toInt()
            if (v > 0) return
        } catch (e: Exception) { }
        throw ValidateException("无效的数量")
    }
    /**
     * Null, blank, non-numeric and zero prices all throw the same ValidateException. The
     * zero-check throw is caught by the general catch and rethrown with the same message. Negative
     * prices pass.
     */
    fun checkPrice(price: String?) {
        if (price == null || price.isBlank()) {
            throw ValidateException("无效的价格")
        }
        try {
            val p = price.toDouble()
            if (0.0 == p) {
                throw ValidateException("无效的价格")
            }
        } catch (e: Exception) {
            throw ValidateException("无效的价格")
        }
    }
    /**
     * Gets the decimal digit count from a price step. For HK and US markets the step comes from
     * PriceStepCalculator using the price; other markets use minPriceFluct as given. Any failure,
     * including a null step, falls back to 3 for HK and 2 otherwise. The result is passed as sub
     * to the confirmation dialog.
     */
    fun resolveDecimalDigits(market: String?, exchange: String?, minPriceFluct: String?, price: String?): Int {
        return try {
            var priceStep: String? = minPriceFluct
            if (StockMarketUtil.isHkMarket(market) || StockMarketUtil.isUsMarket(market)) {
                priceStep = PriceStepCalculator.getPriceStep(price, market, exchange ?: "")
            }
            priceStep!!.toDouble().getNumberDecimalDigits()
        } catch (e: Exception) {
            if (StockMarketUtil.isHkMarket(market)) 3 else 2
        }
    }
    /**
     * Shows the full-screen confirmation for the main order and its legs. It returns true only
     * when the confirm button is tapped; cancel, or a null dialog result, gives false.
     */
    suspend fun dialogAdditionalConditionOrder(
        stockName: String,
        stockCode: String,
        price: String,
        quantity: String,
        orientation: BsType,
        tabIndex: Int,
        type: String,
        stopProfitOrder: AdditionalConditionOrder?,
        stopLossOrder: AdditionalConditionOrder?,
        expireTime: YlTradeViewModel.ExpireTime,
        isFinancing: Boolean,
        sub: Int
    ): Boolean {
        val confirmed = dialogFullScreenWithInStatusbar<PopComfirmAdditionalConditionOrderBinding, Boolean>(getBasicActivity()) { binding, dialogResult ->
            val isShortSell = orientation == BsType.Sell && tabIndex != 0
            val bg = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 10f.dp
                setColor(binding.getContext().getSkinColor(R.color.activity_bg_light))
            }
            binding.clBg.background = bg
            val head = if (StockMarketUtil.isAMarket(type)) "A股实盘-附加条件单确认" else "港美股实盘-附加条件单确认"
            binding.tvTitle.plusAssign(head)
            binding.tvFinancingInterest.visible = isShortSell
            binding.tvShortSellWarnMessage.visible = isShortSell
            binding.tvStockMessage.plusAssign("股票：" + stockName + "(" + stockCode + ")")
            // On tab 0 the labels are buy (买入) and sell (卖出). On other tabs Buy shows as close
            // (平仓) and Sell as short (沽空).
            val op = if (tabIndex == 0) {
                if (orientation == BsType.Buy) "买入" else "卖出"
            } else {
                if (orientation == BsType.Buy) "平仓" else "沽空"
            }
            binding.tvOrientaionAndPrice.plusAssign("方向：" + op + "   价格: " + price)
            binding.tvQuantity.plusAssign("数量：" + quantity)
            // Same rule as buildPriceFormat: sub 3 gives "#.000", and sub 0 or less keeps "#.00".
            var fmt = "#.00"
            if (sub > 0) {
                fmt = "#."
                for (i in 0 until sub) {
                    fmt += "0"
                }
            }
            // Amount = price × quantity. Both conversions throw on non-numeric text, which ends
            // this builder block.
            val amount = price.toDouble().multiply(quantity.toInt())
            val totalPrice = amount.format(fmt)
            binding.tvTotalPrice.plusAssign("金额：" + totalPrice)
            // The attached legs go opposite to the main order. For example, a Buy on tab 0 shows
            // the legs as sell, and a Buy on another tab shows them as short.
            val subOrientaion =  if (tabIndex == 0) {
                if (orientation == BsType.Buy) "卖出" else "买入"
            } else {
                if (orientation == BsType.Buy) "沽空" else "平仓"
            }
            binding.tvSubOrderOrientation.plusAssign("方向：" + subOrientaion)
            // Each leg's two rows are visible only when that leg exists. A limit leg shows its
            // order price, and a market leg shows the price at trigger time.
            val labelVisible = stopLossOrder != null
            binding.tvStopLossTrigCondition.visible = labelVisible
            binding.tvStopLossTrigPrice.visible = labelVisible
            if (stopLossOrder != null) {
                binding.tvStopLossTrigCondition.plusAssign("触发条件：市价达到" + stopLossOrder.getTrigPrice())
                val res = when (stopLossOrder.getTradeType()) {
                    YlTradeViewModel.TradeType.LimitPrice -> "止损价格：${stopLossOrder.getPrice()}"
                    YlTradeViewModel.TradeType.MarketPrice -> "止损价格：触发时市价"
                }
                binding.tvStopLossTrigPrice.text = res
            }
            val stopProfitVisible = stopProfitOrder != null
            binding.tvStopProfitTrigCondition.visible = stopProfitVisible
            binding.tvStopProfitTrigPrice.visible = stopProfitVisible
            if (stopProfitOrder != null) {
                binding.tvStopProfitTrigCondition.plusAssign("触发条件：市价达到" + stopProfitOrder.getTrigPrice())
                val gt = when (stopProfitOrder.getTradeType()) {
                    YlTradeViewModel.TradeType.LimitPrice -> "止盈价格：${stopProfitOrder.getPrice()}"
                    YlTradeViewModel.TradeType.MarketPrice -> "止盈价格：触发时市价"
                }
                binding.tvStopProfitTrigPrice.text = gt
            }
            binding.tvFinancingWarnMessage.visible = isFinancing
            // US markets put a US Eastern label (美东) before the date.
            val show = if (StockMarketUtil.isUsMarket(type)) "美东" else ""
            val et = when (expireTime) {
                YlTradeViewModel.ExpireTime.Today -> "有效期：当日有效($show${now.format("yyyy年MM月dd日")})"
                // Day30 adds 29 days, so today counts as day one: an order placed on the 1st shows
                // the 30th.
                YlTradeViewModel.ExpireTime.Day30 -> "有效期：30日有效($show${now.toCalendar().plusDay(29).toDate().format("yyyy年MM月dd日")})"
            }
            binding.tvExpireTime.text = et
            // Each button resumes the dialog result, and that value becomes the function's return
            // value.
            binding.tvCancel.setOnClickListener { dialogResult.resume(false) }
            binding.tvComfirm.setOnClickListener { dialogResult.resume(true) }
        }
        return confirmed ?: false
    }

    /**
     * Drops entries whose key is "4" and whose label is "附加条件单", then writes the filtered list
     * back into data. Null data, or a null or empty list, leaves everything untouched.
     */
    fun filterAdditionalOrderTypes(data: ForeignBuyPageData?) {
        data?.getOrderTypeList()?.let {
            if (it.isEmpty()) return
            val filtered = it.filter { item ->
                !(item.getKey() == "4" && item.getValue() == "附加条件单")
            }
            data.setOrderTypeList(filtered)
        }
    }
    /**
     * Builds a DecimalFormat-style pattern with subLen zero digits: 4 gives "#.0000", and 0 or a
     * negative value gives "#.00".
     */
    fun buildPriceFormat(subLen:Int):String{
        var fmt = "#.00"
        if (subLen > 0) {
            fmt = "#."
            for (i in 0 until subLen) {
                fmt += "0"
            }
        }
        return fmt
    }
    /**
     * All three arguments must parse as Long, or the result is false. When both first values are 0
     * the result is false; otherwise it is a > b. Example: "5", "3", "0" gives true.
     */
    fun isGreaterThan(first: String?, second: String?, allowNull: String?): Boolean {
        val a = first?.toLongOrNull() ?: return false
        val b = second?.toLongOrNull() ?: return false
        val c = allowNull?.toLongOrNull() ?: return false
        if (a == 0L && b == 0L) return false
        return a > b
    }
    /**
     * Adds or subtracts the step from numFlow (1 when it is unset) to the field's integer,
     * treating blank or non-numeric text as 0. A result of 0 or below clears the field. Example:
     * 100 with step 100 pressed down gives 0, so the field becomes empty.
     */
    fun bindIntegerStepper(v:View, et:EditText, numFlow: MutableLiveData<Int>, isUp: Boolean) {
        v.setOnClickListener {
            val current = et.text.toString().toLongOrNull() ?: 0L
            val step = numFlow.value ?: 1
            val result = ((if (isUp) step else -step) + current).takeIf { it > 0L }
            et.setText(result?.toString() ?: "")
            moveCursorToEnd(et)
        }
    }

    /**
     * Decimal version of the stepper. If the step supplier gives a non-numeric string, the click
     * does nothing. Results are shown with four decimals, and results of 0 or below clear the
     * field.
     */
    fun bindDecimalStepper(v: View, et: EditText, numFlow:() -> String, isUp: Boolean) {
        v.setOnClickListener {
            val current = et.text.toString().toDoubleOrNull() ?: 0.0
            val step = numFlow().toDoubleOrNull() ?: return@setOnClickListener
            val result = ((if (isUp) step else -step) + current).takeIf { it > 0.0 }
            et.setText(result?.format("#.0000")?.toString() ?: "")
            moveCursorToEnd(et)
        }
    }

    /**
     * A null list, context or view returns without showing anything. Otherwise the popup shows the
     * list with key "4" entries hidden by two rules.
     */
    fun showOrderTypePopup(
        context: Context?,
        view: View?,
        price:String?,
        tabIndex:Int,
        rdobtnOrderType:String,
        orderTypeList:List<OrderTypeListYinLuData>?,
        listener:OrderTypePopup2.OnItemSelectedListener
    ) {
        if(orderTypeList == null) return
        if(context == null) return
        if(view == null) return
        val once = orderTypeList.filter {
            // Rule 1 hides key "4" on tab 1 when the price is null, not an integer, or 0. let runs
            // even on null here, so n is null in that case. Example: "12.5" on tab 1 hides the
            // entry.
            val shouldHideAdditionalOrderRule1 = price?.toIntOrNull().let { n -> n == null || n == 0 } && tabIndex == 1 && it.getKey() == "4"
            !shouldHideAdditionalOrderRule1
        }
        val added = once.filter {
            // Rule 2 hides key "4" on tab 0 when the price parses to a non-zero integer.
            val shouldHideAdditionalOrderRule2 = price?.toIntOrNull().let { n -> n != null && n != 0 } && tabIndex == 0 && it.getKey() == "4"
            !shouldHideAdditionalOrderRule2
        }
        val popup = OrderTypePopup2(context, view, added, rdobtnOrderType, listener)
        popup.show()
    }

    /**
     * Pops up the three additional order types, with the current type tinted; tapping a row
     * resumes with that type. The return value is whatever popupWindow yields, which can be null.
     */
    suspend fun showAdditionalOrderTypePopup(
        view: View,
        imgTitle: ImageView,
        window: Window,
        type: YlTradeViewModel.AdditonalOrderType
    ): YlTradeViewModel.AdditonalOrderType? {
        val context = view.context
        return popupWindow<PopAdditionalOrderTypeBinding, YlTradeViewModel.AdditonalOrderType>(context, view, window) { binding, result ->
            val flexLayout = binding.root
            val list = listOf(
                "止盈止损单" to YlTradeViewModel.AdditonalOrderType.StopProfitLoss,
                "止盈单" to YlTradeViewModel.AdditonalOrderType.StopProfit,
                "止损单" to YlTradeViewModel.AdditonalOrderType.StopLoss
            )
            // Clearing first leaves only these three rows in the root layout.
            flexLayout.removeAllViews()
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            val children = list.map { entry ->
                val str = entry.first
                val tp = entry.second
                val tv = TextView(context)
                tv.height = 40.dp
                tv.width = 120.dp
                tv.gravity = Gravity.CENTER
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                if (tp == type) {
                    tv.setTextColor(context.resources.getColor(R.color.main_stock_code_color))
                } else {
                    // Rows that are not selected take a day-mode or night-mode color.
                    tv.setTextColor(context.resources.getColor(if(MyApplicationLike.isDayMode()) R.color.warm_color_f5f5f5 else R.color.warm_color_1a1f25))
                }
                tv.text = str
                tv.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                // The padding is raw pixels, unlike the dp height and width above.
                tv.setPadding(20, 20, 20, 20)
                tv.setOnClickListener { result.resume(tp) }
                tv
            }
            // addView with lp replaces the layout params each TextView set for itself.
            children.forEach { c -> flexLayout.addView(c, lp) }
        }
    }
    /**
     * Two ids lead to each trade type, and any other id gives null, so callers must handle null.
     */
    fun tradeTypeFromId(id: Int): YlTradeViewModel.TradeType? {
        // view ids of the limit-price and market-price options
        return when (id) {
            2131300981 -> YlTradeViewModel.TradeType.LimitPrice
            2131300982 -> YlTradeViewModel.TradeType.MarketPrice
            2131300983 -> YlTradeViewModel.TradeType.LimitPrice
            2131300984 -> YlTradeViewModel.TradeType.MarketPrice
            else -> null
        }
    }

    /**
     * Returns 0 whenever the lot is larger than the quantity, or the quantity is 0. For example,
     * 100 with a lot of 100 gives 100, while 250 with a lot of 100 gives 200. A minPxUnit of 0
     * only reaches the modulo when tradeQuantity is not 0 and not below 0.
     */
    fun calcRoundedQuantity(tradeQuantity: Int, minPxUnit: Int): Int {
        if (minPxUnit > tradeQuantity || tradeQuantity == 0) {
            return 0
        }
        // Subtracting the remainder rounds down to whole lots: 399 with a lot of 100 gives 300.
        return tradeQuantity - (tradeQuantity % minPxUnit)
    }

    /**
     * Loads the home function icons with argument 3. A non-zero code fails with the server
     * message, and code 0 without an item list also fails. An exception fails with its stack text.
     */
    suspend fun requestFunctionIcons(): RequestResult<StockAccountIconJumpData> {
        try {
            val entity: StockAccountIconJumpData = getOrderApi().getHomeFunctions(3)
            if (entity.getCode() != 0) {
                return RequestResult.fail(entity.message)
            }
            if (entity.getData()?.getItemListBeans() == null) {
                return RequestResult.fail("system error:code = 0,but data is null")
            }
            return RequestResult.success(entity)
        } catch (e: Exception) {
            return RequestResult.fail(e.getStackString(), e)
        }
    }

    suspend fun requestHisAssetRecord(): RequestResult<JsonRespAssetHistory> {
        try {
            val res: JsonRespAssetHistory = getAssetApi().getAssetHistory()
            // A response with no data is thrown here so that the catch reports it as a failure.
            if (res.getData() == null) throw RuntimeException("request success,but data is null")
            return RequestResult.success(res)
        } catch (e: Exception) {
            return RequestResult.fail(e)
        }
    }

    /**
     * A null text becomes an empty staged span.
     */
    fun buildHintSpannable(text: String?): CharSequence {
        return spannable {
            stageText(text ?: "") {}
        }
    }

    /**
     * An empty field is left alone. Otherwise the field takes focus and the cursor moves after the
     * last character, so the steppers leave it at the end of the new value.
     */
    fun moveCursorToEnd(et: EditText) {
        val text: String = et.text.toString()
        if (text.isEmpty()) {
            return
        }
        val len :Int = text.length
        et.requestFocus()
        et.setSelection(len)
    }

    fun setTitleArrow(tvTitle: TextView, isExpanded: Boolean) {
        // Resource 0 removes the right drawable when the title is collapsed.
        tvTitle.setDrawableRight(if (isExpanded) R.drawable.title_arrow_expanded else 0)
    }

    /**
     * Both rows are 40dp while the edit row is visible and 60dp when it is hidden.
     */
    fun adjustRowHeights(llNum: View, llPositionRatio: View, llEdit: View) {
        val show = llEdit.visible
        setViewHeightDp(llNum, if (show) 40 else 60)
        setViewHeightDp(llPositionRatio, if (show) 40 else 60)
    }

    /**
     * Any null argument leaves the view unchanged. Otherwise text, type and the formatted up/down
     * value are joined into one span.
     */
    fun setStockInfoText(view: TextView?, text: String?, type: String?, upDown: String?) {
        if (view == null) return
        if (text == null) return
        if (type == null) return
        if (upDown == null) return
        val upDownText = StringUtil.formatUpDown(upDown)
        view.text = spannable {
            stageText(text) {}
            stageText(type) {}
            stageText(upDownText) {}
        }
    }

    /**
     * A null name leaves the view unchanged, and a null price shows as empty.
     */
    fun setStockPriceText(view: TextView?, name: String?, nowPrice : String?) {
        if (view == null) return
        if (name == null) return
        view.text = spannable {
            stageText(name) {}
            stageText(nowPrice ?: "") {}
        }
    }

    fun setDrawableLeftIcon(tv: TextView, resId: Int) {
        tv.setDrawableLeft(resId)
    }

    /**
     * Selected tags get a light rounded 4dp background, a teal text color and bold text.
     * Unselected tags get a transparent square background and the accent color.
     */
    fun styleTagView(tv: TextView, isSelected: Boolean) {
        if (isSelected) {
            val bg = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 4f.dp
                setColor(tv.context.getSkinColor(R.color.activity_bg_light))
            }
            val colorInt = tv.context.getSkinColor(R.color.st_text_color_28C9B7)
            tv.background = bg
            tv.setTextColor(colorInt)
        } else {
            val bg = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 0f
                setColor(Color.parseColor("#00000000"))
            }
            val colorInt = tv.context.getSkinColor(R.color.colorAccent2)
            tv.background = bg
            tv.setTextColor(colorInt)
        }
        tv.setStyleBold(isSelected)
    }

    fun setViewHeightDp(v: View, dp: Int) {
        v.setLayoutHeight(dp.dp)
    }

    /**
     * Null content or a null activity shows nothing. Otherwise a coroutine waits until the
     * disclaimer dialog (免责声明) is dismissed.
     */
    fun showDisclaimerDialog(content: String?, activity: AppCompatActivity?) {
        if (activity == null) return
        if (content == null) return
        launchCoroutine {
            this@YlTradeService.awaitDialogDismiss(activity, content, "免责声明")
        }
    }
    fun showMessage(message:String?){
        if (message == null) return
        toast(message)
    }
    /**
     * Places the order after both confirmations. Cancelling the confirmation throws, so the caller
     * must catch that.
     */
    suspend fun takeAdditionalConditionOrder(
        stockCode: String,
        quantity:String,
        price:String,
        market:String,
        tradeType: YlTradeViewModel.TradeType,
        isLoanForBuy:Boolean?,
        bsType:BsType,
        expireTime:YlTradeViewModel.ExpireTime,
        stopProfitOrder:AdditionalConditionOrder?,
        stopLossOrder:AdditionalConditionOrder?,
        tabIndex:Int,
        stockName:String,
        activity:AppCompatActivity,
        sellToast:String,
        exchange: String?,
        minPriceFluct:String?
    ): JsonRespYlBasicEntity {
        val scale = resolveDecimalDigits(market, exchange, minPriceFluct, price)
        // The loan prompt appears only for loan-backed orders while the hidden flag is false, and
        // the user's answer is stored in that flag. Once the order is confirmed below, the flag is
        // set back to false.
        if (isLoanForBuy == true && !getAccountApi().isYlDialogHidden){
            val loanConfirmed = showConfirmDialog(activity, sellToast)
            getAccountApi().isYlDialogHidden = loanConfirmed
        }
        val dialogResult = dialogAdditionalConditionOrder(
            stockName, stockCode, price, quantity, bsType, tabIndex, market,
            stopProfitOrder, stopLossOrder, expireTime, isLoanForBuy ?: false, scale
        )
        // A cancelled dialog throws IllegalStateException ("订单取消"), so no request is built or
        // sent.
        if (!dialogResult) { throw IllegalStateException("订单取消") }
        getAccountApi().isYlDialogHidden = false
        val request = mutableMapOf<String, String>()
        // Post-increment: this request sends the current flow number, and the counter moves on for
        // the next one.
        request["flowno"] = (ForeignTradeManager.flowNo++).toString()
        val niuguToken = userToken
        val tradeToken = ForeignTradeManager.tradeToken
        val myApp = MyApplicationLike.getInstance()
        val fundAccountId = myApp?.userOpenAccountInfo?.fundAccountID
        // Without a fund account id the user gets a toast, and the call throws before any request
        // is sent.
        if (fundAccountId == null) {
            com.priroren.stock.kotlin.ktx.toast("系统错误,获取盈路证券资金id失败")
            throw RuntimeException("yl fundAccountId null")
        }
        request["niuguToken"] = niuguToken
        request["tradeToken"] = tradeToken
        request["symbol"] = stockCode
        request["fundAccount"] = fundAccountId
        request["quantity"] = quantity
        request["price"] = price
        request["market"] = market
        request["orderType"] = tradeType.value
        // A null or false flag sends "0", and true sends "1".
        request["loanForBuy"] = isLoanForBuy?.let { (if (it) 1 else 0).toString() } ?: "0"
        request["hasExtend"] = "1"
        val user_place_order_bs_type = bsType.value
        val user_place_order_expire_type = expireTime.value
        // isshort carries the tab index unchanged, so 0 marks a normal order.
        request["isshort"] = tabIndex.toString()
        request["isodd"] = "0"
        request["isFast"] = "0"
        request["bsType"] = user_place_order_bs_type
        request["expireTimeType"] = user_place_order_expire_type
        // conditionType is "4" when both legs exist: the profit leg uses the plain keys and the
        // loss leg uses the keys ending in "2". It is "3" for loss only and "2" for profit only.
        // With no leg the call throws. Each leg's order price is added only when its type value is
        // "0".
        var condition_type = ""
        if(stopLossOrder != null && stopProfitOrder != null){
            condition_type = "4"
            request["conditionType"] = condition_type
            request["conditionOrderType"] = stopProfitOrder.getTradeType().value
            request["conditionTriggerPrice"] = stopProfitOrder.getTrigPrice()
            if(stopProfitOrder.getTradeType().value == "0"){
                request["conditionOrderPrice"] = stopProfitOrder.getPrice()
            }
            request["conditionOrderType2"] = stopLossOrder.getTradeType().value
            request["conditionTriggerPrice2"] = stopLossOrder.getTrigPrice()
            if(stopLossOrder.getTradeType().value == "0"){
                request["conditionOrderPrice2"] = stopLossOrder.getPrice()
            }
        } else if (stopLossOrder != null){
            condition_type = "3"
            request["conditionType"] = condition_type
            request["conditionOrderType"] = stopLossOrder.getTradeType().value
            request["conditionTriggerPrice"] = stopLossOrder.getTrigPrice()
            if(stopLossOrder.getTradeType().value == "0"){
                request["conditionOrderPrice"] = stopLossOrder.getPrice()
            }
        } else if (stopProfitOrder != null){
            condition_type = "2"
            request["conditionType"] = condition_type
            request["conditionOrderType"] = stopProfitOrder.getTradeType().value
            request["conditionTriggerPrice"] = stopProfitOrder.getTrigPrice()
            if(stopProfitOrder.getTradeType().value == "0"){
                request["conditionOrderPrice"] = stopProfitOrder.getPrice()
            }
        } else {
            throw RuntimeException("error condition type")
        }
        // The whole map is sent as one JSON string, and the proxy's response is returned without
        // checks.
        val json = Gson().toJson(request)
        return getTradeApi().placeOrderProxy(json)
    }
}
