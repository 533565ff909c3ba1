/*
 * Lets the user edit and resubmit an existing stop-loss or stop-profit sub-order of a conditional
 * order. initData passes the order from the launching intent to the view model, requests the trade
 * page once and then polls lock state and the order book every three seconds. bindView observes
 * the view model's live data and redraws the two sub-order panels, the quote header and the
 * buttons when new values arrive. addListeners turns radio, text and click events into view-model
 * writes and, on confirm, calls the trade service's placeOrder and acts on the returned code. The
 * companion holds the handlers as static functions that take the activity as receiver or argument,
 * so they can reach its private view model and service.
 */
package com.priroren.stock.activity.pager

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.priroren.stock.R
import com.priroren.stock.activity.service.SystemUiService
import com.priroren.stock.activity.service.UpdateAdditionalConditionOrderYlService
import com.priroren.stock.activity.viewmodel.UpdateAdditionalOrderYlViewModel
import com.priroren.stock.data.entity.BuySellInfoDetailViewData
import com.priroren.stock.data.entity.ConditionRecordAccountYLBean
import com.priroren.stock.data.entity.ConditionRecordDetailYLBean
import com.priroren.stock.data.entity.DetailFiveData
import com.priroren.stock.data.entity.ForeignBuyPageData
import com.priroren.stock.data.manager.ForeignTradeManager
import com.priroren.stock.databinding.ActivityUpdateAdditionalOrderYlBinding
import com.priroren.stock.fragment.basic.BaseBindingActivity
import com.priroren.stock.image.basic.ChartDrawUtil
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.ViewBindingLazy
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.isDayMode
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.loop
import com.priroren.stock.kotlin.ktx.onClick
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.toast
import com.priroren.stock.kotlin.ktx.visible
import com.priroren.stock.tool.StockCommonUtils
import com.priroren.stock.ui.component.dialog.common.CommonDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.priroren.stock.di.ServiceLocator
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdateAdditionalOrderYlActivity : BaseBindingActivity<ActivityUpdateAdditionalOrderYlBinding>() {
    companion object {
        /**
         * Intent extra key under which launch stores the order. initData reads it back with
         * getSerializableExtra and refuses to start the page if it is absent or of another type.
         */
        private const val KEY_DATA = "com.priroren.stock.activity.pager.UpdateAdditionalOrderYlActivity.KEY_DATA"

        /**
         * Entry point for the screen. The given order bean is its only input; the view model
         * fetches the rest after initData hands the bean on.
         */
        fun launch(
            context: Context,
            data: ConditionRecordAccountYLBean.DataBean.OrderBean,
        ) {
            val intent =
                Intent()
                    .setClass(context, UpdateAdditionalOrderYlActivity::class.java)
                    .putExtra(KEY_DATA, data)
            context.startActivity(intent)
        }

        /**
         * Builds a bare order bean holding only symbol, market, name, inner code and the rule id
         * (stored as condition id), then opens the page through launch. Every other field of the
         * bean keeps its default.
         */
        fun launchBySymbol(
            context: Context,
            symbol: String,
            market: String,
            stockName: String,
            innerCode: String,
            ruleId: Int,
        ) {
            launch(
                context,
                ConditionRecordAccountYLBean.DataBean.OrderBean().apply {
                    this.setSymbol(symbol)
                    this.setMarket(market)
                    this.setStockName(stockName)
                    this.setInnerCode(innerCode)
                    this.setConditionId(ruleId)
                },
            )
        }

        /**
         * Declared as private extensions inside the companion, so they can use the activity's
         * private tradeService and viewModel while addListeners refers to them.
         */
        private fun UpdateAdditionalOrderYlActivity.onBackClick(view: View) {
            finish()
        }

        private fun UpdateAdditionalOrderYlActivity.onQuestionClick(view: View) {
            tradeService.showTip(viewModel.conditionOrderTipText, this@onQuestionClick)
        }

        /**
         * Confirm-button callback of the dialog shown for result code -3. It does nothing except
         * return true.
         */
        private fun alwaysTrue(): Boolean = true

        /**
         * Pull-to-refresh requests lock state first and then trade page data in one coroutine.
         * onRefreshFinished stops the spinner later, when closeEvent fires.
         */
        private fun UpdateAdditionalOrderYlActivity.onRefreshGesture(it: RefreshLayout) {
            coroutine {
                viewModel.requestLockData()
                viewModel.requestTradePageData()
            }
        }

        /**
         * Both expiry radio groups write to the same expireTimeLive. applyExpireTime then checks
         * the matching button in both groups, so the two panels always show the same expiry. The
         * included layouts share the ids rbToday and rb30Day, which lets one when serve either
         * group. Any other id throws IllegalStateException through error.
         */
        private fun onStopLossEffectiveChanged(
            activity: UpdateAdditionalOrderYlActivity,
            group: RadioGroup,
            id: Int,
        ) = activity.run {
            viewModel.expireTimeLive.value =
                when (id) {
                    R.id.rbToday -> UpdateAdditionalOrderYlViewModel.ExpireTime.Today
                    R.id.rb30Day -> UpdateAdditionalOrderYlViewModel.ExpireTime.Day30
                    else -> error("error id")
                }
        }

        /**
         * Uses the same mapping as the stop-loss handler and writes the same shared
         * expireTimeLive.
         */
        private fun onStopProfitEffectiveChanged(
            activity: UpdateAdditionalOrderYlActivity,
            group: RadioGroup,
            id: Int,
        ) = activity.run {
            viewModel.expireTimeLive.value =
                when (id) {
                    R.id.rbToday -> UpdateAdditionalOrderYlViewModel.ExpireTime.Today
                    R.id.rb30Day -> UpdateAdditionalOrderYlViewModel.ExpireTime.Day30
                    else -> error("error id")
                }
        }

        /**
         * Registers a callback with the trade service through bindLogCallback. When the callback
         * runs, it requests the trade page and then the lock state again.
         */
        private fun UpdateAdditionalOrderYlActivity.onLockClick(it: View) {
            tradeService.bindLogCallback(this) {
                coroutine {
                    viewModel.requestTradePageData()
                    viewModel.requestLockData()
                }
            }
        }

        /**
         * run is inline, so the return in the elvis leaves the whole handler. An id other than the
         * two stop-profit buttons, such as -1 when the group is cleared, leaves tradeTypeFlow
         * untouched instead of writing null into it.
         */
        private fun onStopProfitTradeTypeChanged(
            activity: UpdateAdditionalOrderYlActivity,
            group: RadioGroup,
            id: Int,
        ) {
            activity.run {
                viewModel.tradeTypeFlow.value =
                    when (id) {
                        R.id.rb_stop_profit_market_price -> UpdateAdditionalOrderYlViewModel.TradeType.MarketPrice
                        R.id.rb_stop_profit_limit_price -> UpdateAdditionalOrderYlViewModel.TradeType.LimitPrice
                        else -> null
                    } ?: return
            }
        }

        /**
         * Mirrors the stop-profit handler for the stop-loss group. Both groups write the shared
         * tradeTypeFlow, and applyTradeType re-checks the matching button in both panels.
         */
        private fun onStopLossTradeTypeChanged(
            activity: UpdateAdditionalOrderYlActivity,
            group: RadioGroup,
            id: Int,
        ) {
            activity.run {
                viewModel.tradeTypeFlow.value =
                    when (id) {
                        R.id.rb_stop_loss_market_price -> UpdateAdditionalOrderYlViewModel.TradeType.MarketPrice
                        R.id.rb_stop_loss_limit_price -> UpdateAdditionalOrderYlViewModel.TradeType.LimitPrice
                        else -> null
                    } ?: return
            }
        }

        /**
         * Fills both panels from the loaded record, so whichever panel applyOrderTypeVisibility
         * shows already holds the stored order price, trigger price and buy/sell label. The same
         * label also goes onto the confirm button.
         */
        private fun bindOrderBean(
            binding: ActivityUpdateAdditionalOrderYlBinding,
            activity: UpdateAdditionalOrderYlActivity,
            record: ConditionRecordDetailYLBean.DataBean,
        ) {
            binding.includeAdditionalSubOrderStopLoss.etStopLossPrice += record.orderPrice
            binding.includeAdditionalSubOrderStopLoss.etStopLossTrigPrice += record.triggerPrice

            binding.includeAdditionalSubOrderStopProfit.etStopProfitPrice += record.orderPrice
            binding.includeAdditionalSubOrderStopProfit.etStopProfitTrigPrice += record.triggerPrice
            binding.btnComfirmOrder += record.bsName
            binding.includeAdditionalSubOrderStopLoss.tvAdditionalConditionSubOrderTrigDirection += record.bsName
            binding.includeAdditionalSubOrderStopProfit.tvAdditionalConditionSubOrderTrigDirection += record.bsName

            // "B" turns the confirm and lock buttons red and "S" turns them green. Any other value
            // leaves their backgrounds as they were.
            when (record.bsType) {
                "B" -> {
                    binding.btnComfirmOrder.setBackgroundResource(R.drawable.red_btn_rectangle)
                    binding.btnLock.setBackgroundResource(R.drawable.red_btn_rectangle)
                }
                "S" -> {
                    binding.btnComfirmOrder.setBackgroundResource(R.drawable.green_btn_rectangle)
                    binding.btnLock.setBackgroundResource(R.drawable.green_btn_rectangle)
                }
            }
            // The record's orderType picks the starting market or limit mode through findByValue.
            // The trade type observer then checks the right radio buttons and shows or hides the
            // price rows.
            activity.viewModel.tradeTypeFlow.value =
                UpdateAdditionalOrderYlViewModel.TradeType.findByValue(record.orderType)
        }

        /**
         * StopLoss shows only the stop-loss panel and StopProfit shows only the stop-profit panel.
         * A null type leaves both visibilities unchanged.
         */
        private fun applyOrderTypeVisibility(
            binding: ActivityUpdateAdditionalOrderYlBinding,
            type: UpdateAdditionalOrderYlViewModel.AdditonalOrderType?,
        ) {
            when (type) {
                UpdateAdditionalOrderYlViewModel.AdditonalOrderType.StopLoss -> {
                    binding.includeAdditionalSubOrderStopLoss.root.visible = true
                    binding.includeAdditionalSubOrderStopProfit.root.visible = false
                }
                UpdateAdditionalOrderYlViewModel.AdditonalOrderType.StopProfit -> {
                    binding.includeAdditionalSubOrderStopLoss.root.visible = false
                    binding.includeAdditionalSubOrderStopProfit.root.visible = true
                }
                else -> { }
            }
        }

        /**
         * Checks the same expiry button in both panels; a null value changes nothing. A check that
         * changes the selection fires that group's listener, which writes the same value back into
         * expireTimeLive.
         */
        private fun applyExpireTime(
            binding: ActivityUpdateAdditionalOrderYlBinding,
            type: UpdateAdditionalOrderYlViewModel.ExpireTime?,
        ) {
            when (type) {
                UpdateAdditionalOrderYlViewModel.ExpireTime.Today -> {
                    binding.run {
                        includeAdditionalSubOrderStopProfit.rgEffectiveTime.check(includeAdditionalSubOrderStopProfit.rbToday.id)
                        includeAdditionalSubOrderStopLoss.rgEffectiveTime.check(includeAdditionalSubOrderStopLoss.rbToday.id)
                    }
                }
                UpdateAdditionalOrderYlViewModel.ExpireTime.Day30 -> {
                    binding.run {
                        includeAdditionalSubOrderStopProfit.rgEffectiveTime.check(R.id.rb30Day)
                        includeAdditionalSubOrderStopLoss.rgEffectiveTime.check(R.id.rb30Day)
                    }
                }
                else -> { }
            }
        }

        /**
         * Passes the observed step to all four price inputs (order and trigger price in each
         * panel), each with "0.01" as the second argument.
         */
        private fun applyPriceStep(
            binding: ActivityUpdateAdditionalOrderYlBinding,
            priceStep: String,
        ) {
            binding.includeAdditionalSubOrderStopLoss.etStopLossPrice.setPriceStep(priceStep, "0.01")
            binding.includeAdditionalSubOrderStopLoss.etStopLossTrigPrice.setPriceStep(priceStep, "0.01")
            binding.includeAdditionalSubOrderStopProfit.etStopProfitPrice.setPriceStep(priceStep, "0.01")
            binding.includeAdditionalSubOrderStopProfit.etStopProfitTrigPrice.setPriceStep(priceStep, "0.01")
        }

        /**
         * Both panels show the same expiry message.
         */
        private fun showExpireMessage(
            binding: ActivityUpdateAdditionalOrderYlBinding,
            text: String,
        ) {
            binding.includeAdditionalSubOrderStopLoss.tvExpireTimeMessage.setText(text)
            binding.includeAdditionalSubOrderStopProfit.tvExpireTimeMessage.setText(text)
        }

        /**
         * Exactly one of the lock button and the confirm button is visible. true shows lock and
         * hides confirm; false does the reverse.
         */
        private fun updateLockButton(
            binding: ActivityUpdateAdditionalOrderYlBinding,
            enabled: Boolean,
        ) {
            binding.btnLock.visible = enabled
            binding.btnComfirmOrder.visible = !enabled
        }

        /**
         * Keeps both panels in the same mode. MarketPrice checks both market buttons and hides the
         * order-price rows; LimitPrice checks both limit buttons and shows those rows. The trade
         * type text is written to both panels first.
         */
        private fun applyTradeType(
            binding: ActivityUpdateAdditionalOrderYlBinding,
            type: UpdateAdditionalOrderYlViewModel.TradeType,
        ) {
            binding.includeAdditionalSubOrderStopLoss.tvStopLossTradeType += type.tradeTypeText
            binding.includeAdditionalSubOrderStopProfit.tvTradeType += type.tradeTypeText

            when (type) {
                UpdateAdditionalOrderYlViewModel.TradeType.MarketPrice -> {
                    binding.includeAdditionalSubOrderStopProfit.rbStopProfitMarketPrice.isChecked = true
                    binding.includeAdditionalSubOrderStopLoss.rbStopLossMarketPrice.isChecked = true
                    binding.includeAdditionalSubOrderStopProfit.clStopProfitPrice.visible = false
                    binding.includeAdditionalSubOrderStopLoss.clStopLossPrice.visible = false
                }
                UpdateAdditionalOrderYlViewModel.TradeType.LimitPrice -> {
                    binding.includeAdditionalSubOrderStopProfit.rbStopProfitLimitPrice.isChecked = true
                    binding.includeAdditionalSubOrderStopLoss.rbStopLossLimitPrice.isChecked = true
                    binding.includeAdditionalSubOrderStopProfit.clStopProfitPrice.visible = true
                    binding.includeAdditionalSubOrderStopLoss.clStopLossPrice.visible = true
                }
            }
        }

        /**
         * Fills the quote header. The last price and the change amount take their theme color from
         * updownPrice, and the rate takes its color from updownRate.
         */
        private fun bindStockInfo(
            binding: ActivityUpdateAdditionalOrderYlBinding,
            viewModel: UpdateAdditionalOrderYlViewModel,
            foreignBuy: ForeignBuyPageData,
        ) {
            binding.run {
                tvStockName += foreignBuy.stockName
                // Both sign characters are removed for display, e.g. "+12.30" becomes "12.30" and
                // "-0.05" becomes "0.05". The color set below still shows the direction.
                tvNewPrice += foreignBuy.lastPrice.replace("+", "").replace("-", "")
                // A null change amount shows "--"; its color is still computed from the null
                // value.
                tvUpDownRange += foreignBuy.updownPrice ?: "--"
                tvUpDownRate += foreignBuy.updownRate
                val updownPriceColor = ChartDrawUtil.getThemeChangeColor(foreignBuy.updownPrice)
                val rateColor = ChartDrawUtil.getThemeChangeColor(foreignBuy.updownRate)
                tvNewPrice.setTextColor(updownPriceColor)
                tvUpDownRange.setTextColor(updownPriceColor)
                tvUpDownRate.setTextColor(rateColor)
                // This assignment replaces the name written from foreignBuy above, so the header
                // shows the view model's values instead. For example, name "ABC", symbol "1234"
                // and market name "XX" give "ABC 1234.XX".
                tvStockName.text =
                    String.format(
                        "%s %s.%s",
                        viewModel.stockName,
                        viewModel.symbol4,
                        StockCommonUtils.getMarketName(viewModel.letterMarket),
                    )
                // Names longer than 10 characters use a smaller font. This throws if stockName is
                // null.
                tvStockName.textSize = if (viewModel.stockName.length > 10) 14F else 18F
            }
        }

        private fun bindBuySellInfo(
            binding: ActivityUpdateAdditionalOrderYlBinding,
            viewModel: UpdateAdditionalOrderYlViewModel,
            fiveDetail: DetailFiveData,
        ) {
            // The order-book view is shown only when the stock detail service allows level-2
            // viewing for this market and data. bindData runs only in that case, so a hidden view
            // keeps whatever it last held.
            binding.buySellInfoView.visible =
                viewModel.stockDetailService.canViewLevel2(viewModel.letterMarket, fiveDetail)

            if (binding.buySellInfoView.visible) {
                binding.buySellInfoView.bindData(
                    fiveDetail,
                    BuySellInfoDetailViewData(),
                    viewModel.innerCode,
                    viewModel.numMarket,
                )
            }
        }

        /**
         * Runs on each closeEvent. It finishes the pull-to-refresh animation only if one is
         * running, so events that arrive without a pull change nothing visible.
         */
        private fun onRefreshFinished(
            binding: ActivityUpdateAdditionalOrderYlBinding,
            it: Unit,
        ) {
            log("refresh finsi")
            binding.run {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(true)
                }
            }
        }
    }

    /**
     * Both services come from ServiceLocator delegates, looked up by class with the two extra
     * arguments null.
     */
    private val systemUiService: SystemUiService by ServiceLocator.resolve(SystemUiService::class.java, null, null)

    private val tradeService: UpdateAdditionalConditionOrderYlService by
        ServiceLocator.resolve(UpdateAdditionalConditionOrderYlService::class.java, null, null)

    /**
     * Koin's viewModel delegate ties the instance to this activity, so it outlives configuration
     * changes while the binding and observers are rebuilt.
     */
    private val viewModel: UpdateAdditionalOrderYlViewModel by viewModel()

    /**
     * ViewBindingLazy creates the binding on first access rather than at construction.
     */
    override val binding: ActivityUpdateAdditionalOrderYlBinding by
        ViewBindingLazy(ActivityUpdateAdditionalOrderYlBinding::class, this)

    /**
     * Sets the layout's vm variable for data-binding expressions. It also makes the status bar
     * transparent, sizes the placeholder to the status bar height, and chooses dark status text in
     * day mode and light text otherwise.
     */
    override fun bindView(binding: ActivityUpdateAdditionalOrderYlBinding) {
        binding.vm = viewModel
        systemUiService.apply {
            setTransparentStatusBar(this@UpdateAdditionalOrderYlActivity)
            applyStatusBarHeight(binding.ivStatusBarPlaceHolder)
            setStatusBarTextMode(
                if (isDayMode()) SystemUiService.StatusBarTextMode.Dark else SystemUiService.StatusBarTextMode.Light,
                this@UpdateAdditionalOrderYlActivity,
            )
        }
        // The type icons of both panels are always hidden on this screen.
        binding.includeAdditionalSubOrderStopProfit.ivType.visible = false
        binding.includeAdditionalSubOrderStopLoss.ivType.visible = false

        // Each observer is tied to lifecycleOwner and forwards the new value to one companion
        // helper. The helpers touch views directly, relying on delivery on the main thread.
        viewModel.apply {
            conditionTipLive
                .observe(lifecycleOwner) { priceStep ->
                    applyPriceStep(binding, priceStep)
                }
            expireValueLive
                .observe(lifecycleOwner) { text ->
                    showExpireMessage(binding, text)
                }
            tradeEnabledLive
                .observe(lifecycleOwner) { enabled ->
                    updateLockButton(binding, enabled)
                }
            tradeTypeLive
                .observe(lifecycleOwner) { type ->
                    applyTradeType(binding, type)
                }
            foreignBuyPageLive
                .observe(lifecycleOwner) { foreignBuy ->
                    bindStockInfo(binding, viewModel, foreignBuy)
                }
            fiveDetailLive
                .observe(lifecycleOwner) { fiveDetail ->
                    bindBuySellInfo(binding, viewModel, fiveDetail)
                }
            closeEvent
                .observe(lifecycleOwner) {
                    onRefreshFinished(binding, it)
                }
            // A new record refills both panels and resets the trade type from the record. This
            // overrides any radio choice the user made before the record arrived.
            conditionRecordLive
                .observe(lifecycleOwner) { record ->
                    bindOrderBean(binding, this@UpdateAdditionalOrderYlActivity, record)
                }
            additionalOrderTypeLive
                .observe(lifecycleOwner) { data ->
                    applyOrderTypeVisibility(binding, data)
                }
            expireTimeLive
                .observe(lifecycleOwner) { data ->
                    applyExpireTime(binding, data)
                }
        }
    }

    override fun initData() {
        // setOrder runs before any request below is started. A missing extra, or one of another
        // type, throws IllegalArgumentException before any request is made.
        viewModel.setOrder(
            intent.getSerializableExtra(KEY_DATA)
                ?.let { it as? ConditionRecordAccountYLBean.DataBean.OrderBean }
                ?: throw IllegalArgumentException("must be init with data"),
        )

        // The trade page is fetched only once here; lock state and the order book come from the
        // poll below.
        coroutine {
            viewModel.requestTradePageData()
        }
        // Polls lock state and order book every 3 seconds while the page is resumed.
        lifecycleScope.loop(3000L) {
            // Ticks that fall while the page is paused or stopped do nothing, so the poll sends no
            // requests then. The order-book view's current step is read again at each tick.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                viewModel.requestLockData()
                viewModel.requestFiveDetailData(binding.buySellInfoView.step)
            }
        }
    }

    override fun updateViewData(
        t: Int,
        result: String?,
    ) {
        super.updateViewData(t, result)
        // Every response first goes through the base implementation. Only type 232 is then handed
        // to ForeignTradeManager, together with initRequest and this activity.
        if (t == 232) {
            ForeignTradeManager.handleTradeResponse(
                result,
                initRequest,
                this@UpdateAdditionalOrderYlActivity,
            )
        }
    }

    override fun addListeners(binding: ActivityUpdateAdditionalOrderYlBinding) {
        binding.apply {
            ivBack.setOnClickListener { onBackClick(it) }

            // One listener instance serves the question icons of both panels, and both show the
            // same tip text.
            val questionListener = View.OnClickListener { onQuestionClick(it) }
            includeAdditionalSubOrderStopProfit.ivQuestion.setOnClickListener(questionListener)
            includeAdditionalSubOrderStopLoss.ivQuestion.setOnClickListener(questionListener)

            refreshLayout.setOnRefreshListener { onRefreshGesture(it) }

            includeAdditionalSubOrderStopLoss.rgEffectiveTime
                .setOnCheckedChangeListener { group, id ->
                    onStopLossEffectiveChanged(this@UpdateAdditionalOrderYlActivity, group, id)
                }

            includeAdditionalSubOrderStopProfit.rgEffectiveTime
                .setOnCheckedChangeListener { group, id ->
                    onStopProfitEffectiveChanged(this@UpdateAdditionalOrderYlActivity, group, id)
                }

            // Each of the four price inputs recomputes its up and down step whenever its text
            // changes. calcSpreadPrice is called with true for the add step and false for the
            // reduce step, using the typed text (empty when null), market, spreadText and
            // priceStep. The results are stored in the view model and shown beside the step
            // buttons. The !! throws if the service returns null.
            includeAdditionalSubOrderStopProfit.etStopProfitPrice.doAfterTextChanged {
                viewModel.priceStepOne =
                    tradeService.calcSpreadPrice(
                        it?.toString() ?: "",
                        viewModel.letterMarket,
                        true,
                        viewModel.spreadText,
                        viewModel.priceStep,
                    )!!
                viewModel.priceStepFive =
                    tradeService.calcSpreadPrice(
                        it?.toString() ?: "",
                        viewModel.letterMarket,
                        false,
                        viewModel.spreadText,
                        viewModel.priceStep,
                    )!!
                includeAdditionalSubOrderStopProfit.tvStopProfitAddPricePer += viewModel.priceStepOne
                includeAdditionalSubOrderStopProfit.tvStopProfitReducePricePer += viewModel.priceStepFive
            }

            // The stop-profit trigger price uses steps Two (add) and Six (reduce). The other pairs
            // are One/Five for the stop-profit price, Three/Seven for the stop-loss price and
            // Four/Eight for the stop-loss trigger.
            includeAdditionalSubOrderStopProfit.etStopProfitTrigPrice.doAfterTextChanged {
                viewModel.priceStepTwo =
                    tradeService.calcSpreadPrice(
                        it?.toString() ?: "",
                        viewModel.letterMarket,
                        true,
                        viewModel.spreadText,
                        viewModel.priceStep,
                    )!!
                viewModel.priceStepSix =
                    tradeService.calcSpreadPrice(
                        it?.toString() ?: "",
                        viewModel.letterMarket,
                        false,
                        viewModel.spreadText,
                        viewModel.priceStep,
                    )!!
                includeAdditionalSubOrderStopProfit.tvStopProfitTrigAddPer += viewModel.priceStepTwo
                includeAdditionalSubOrderStopProfit.tvStopProfitTrigReducePer += viewModel.priceStepSix
            }

            // The stop-loss order price fills steps Three (add) and Seven (reduce), which the
            // stop-loss price buttons read below.
            includeAdditionalSubOrderStopLoss.etStopLossPrice.doAfterTextChanged {
                viewModel.priceStepThree =
                    tradeService.calcSpreadPrice(
                        it?.toString() ?: "",
                        viewModel.letterMarket,
                        true,
                        viewModel.spreadText,
                        viewModel.priceStep,
                    )!!
                viewModel.priceStepSeven =
                    tradeService.calcSpreadPrice(
                        it?.toString() ?: "",
                        viewModel.letterMarket,
                        false,
                        viewModel.spreadText,
                        viewModel.priceStep,
                    )!!
                includeAdditionalSubOrderStopLoss.tvStopLossAddPricePer += viewModel.priceStepThree
                includeAdditionalSubOrderStopLoss.tvStopLossReducePer += viewModel.priceStepSeven
            }

            // The stop-loss trigger price fills steps Four (add) and Eight (reduce).
            includeAdditionalSubOrderStopLoss.etStopLossTrigPrice.doAfterTextChanged {
                viewModel.priceStepFour =
                    tradeService.calcSpreadPrice(
                        it?.toString() ?: "",
                        viewModel.letterMarket,
                        true,
                        viewModel.spreadText,
                        viewModel.priceStep,
                    )!!
                viewModel.priceStepEight =
                    tradeService.calcSpreadPrice(
                        it?.toString() ?: "",
                        viewModel.letterMarket,
                        false,
                        viewModel.spreadText,
                        viewModel.priceStep,
                    )!!
                includeAdditionalSubOrderStopLoss.tvStopLossTrigAddPricePer += viewModel.priceStepFour
                includeAdditionalSubOrderStopLoss.tvStopLossTrigReducePer += viewModel.priceStepEight
            }

            // Each step button is bound to its input with a lambda, so every call reads the step
            // stored at that moment, as updated by the text watchers, not the value at binding
            // time. true marks an increase and false a decrease, the same flags used when each
            // step was computed.
            tradeService.apply {
                bindStepButton(binding.includeAdditionalSubOrderStopLoss.vStopLossAddPrice, binding.includeAdditionalSubOrderStopLoss.etStopLossPrice, { viewModel.priceStepThree }, true)
                bindStepButton(binding.includeAdditionalSubOrderStopLoss.vStopLossReduce, binding.includeAdditionalSubOrderStopLoss.etStopLossPrice, { viewModel.priceStepSeven }, false)
                bindStepButton(binding.includeAdditionalSubOrderStopLoss.vStopLossTrigAddPrice, binding.includeAdditionalSubOrderStopLoss.etStopLossTrigPrice, { viewModel.priceStepFour }, true)
                bindStepButton(binding.includeAdditionalSubOrderStopLoss.vStopLossTrigReduce, binding.includeAdditionalSubOrderStopLoss.etStopLossTrigPrice, { viewModel.priceStepEight }, false)
                bindStepButton(binding.includeAdditionalSubOrderStopProfit.vStopProfitAddPrice, binding.includeAdditionalSubOrderStopProfit.etStopProfitPrice, { viewModel.priceStepOne }, true)
                bindStepButton(binding.includeAdditionalSubOrderStopProfit.vStopProfitPriceReduce, binding.includeAdditionalSubOrderStopProfit.etStopProfitPrice, { viewModel.priceStepFive }, false)
                bindStepButton(binding.includeAdditionalSubOrderStopProfit.vStopProfitTrigPriceAdd, binding.includeAdditionalSubOrderStopProfit.etStopProfitTrigPrice, { viewModel.priceStepTwo }, true)
                bindStepButton(binding.includeAdditionalSubOrderStopProfit.vStopProfitTrigPriceReduce, binding.includeAdditionalSubOrderStopProfit.etStopProfitTrigPrice, { viewModel.priceStepSix }, false)
            }
            btnLock.setOnClickListener { onLockClick(it) }

            // Confirm needs a loaded record and a known sub-order type. If either is still null,
            // the click returns without any message.
            btnComfirmOrder.onClick(this@UpdateAdditionalOrderYlActivity) {
                val conditionOrder = viewModel.conditionRecordLive.value ?: return@onClick
                // Price and trigger price come from the fields of the panel that matches the
                // sub-order type; null text is sent as an empty string.
                val price =
                    when (viewModel.additionalOrderTypeLive.value ?: return@onClick) {
                        UpdateAdditionalOrderYlViewModel.AdditonalOrderType.StopLoss -> {
                            binding.includeAdditionalSubOrderStopLoss.etStopLossPrice.text?.toString() ?: ""
                        }
                        UpdateAdditionalOrderYlViewModel.AdditonalOrderType.StopProfit -> {
                            binding.includeAdditionalSubOrderStopProfit.etStopProfitPrice.text?.toString() ?: ""
                        }
                    }

                val condition =
                    when (viewModel.additionalOrderTypeLive.value ?: return@onClick) {
                        UpdateAdditionalOrderYlViewModel.AdditonalOrderType.StopLoss -> {
                            binding.includeAdditionalSubOrderStopLoss.etStopLossTrigPrice.text?.toString() ?: ""
                        }
                        UpdateAdditionalOrderYlViewModel.AdditonalOrderType.StopProfit -> {
                            binding.includeAdditionalSubOrderStopProfit.etStopProfitTrigPrice.text?.toString() ?: ""
                        }
                    }

                // A null expiry shows a toast and then throws, which ends the click before any
                // request is made.
                val loseType =
                    viewModel.expireTimeLive.value ?: run {
                        toast("系统错误,错误的有效期")
                        throw RuntimeException("")
                    }
                // The loading dialog stays up while placeOrder runs and is closed after the result
                // is handled below, including after finish on success.
                showLoadingDialog()
                when (
                    val result =
                        tradeService.placeOrder(
                            conditionOrder,
                            loseType,
                            condition,
                            price,
                            viewModel.tradeTypeFlow.value,
                        )
                ) {
                    is RequestResult.OK -> {
                        val data = result.data
                        // Code 0 shows the server message and closes the page. -2 registers a
                        // bindLogCallback callback that reloads trade page data when it fires. -3
                        // shows the message as the title of a single-button dialog. Any other code
                        // shows the message, or a fixed fallback text when the message is null.
                        when (data.code) {
                            0 -> {
                                tradeService.toast(data.message)
                                finish()
                            }

                            -2 -> {
                                tradeService.bindLogCallback(this@UpdateAdditionalOrderYlActivity) {
                                    coroutine {
                                        viewModel.requestTradePageData()
                                    }
                                }
                            }

                            -3 -> {
                                CommonDialog.Builder(this@UpdateAdditionalOrderYlActivity)
                                    .setTitle(data.message)
                                    .setSingleButton()
                                    .setRadius(8F)
                                    .setRightButton("确认") { alwaysTrue() }
                                    .build()
                                    .show()
                            }

                            else -> {
                                tradeService.toast(data.message ?: "下单失败，请重试，或联系客服")
                            }
                        }
                    }

                    is RequestResult.Fail -> {
                        // A failed request shows only the result's message; the exception is not
                        // shown.
                        val message = result.message
                        result.ex.message
                        tradeService.toast(message)
                    }

                    else -> { }
                }
                hideLoading()
            }

            // The trade-type groups feed the shared tradeTypeFlow through the companion handlers,
            // which leave it unchanged for unknown ids.
            includeAdditionalSubOrderStopProfit.rgStopProfitTradeType
                .setOnCheckedChangeListener { group, id ->
                    onStopProfitTradeTypeChanged(this@UpdateAdditionalOrderYlActivity, group, id)
                }

            includeAdditionalSubOrderStopLoss.rgStopLossTradeType
                .setOnCheckedChangeListener { group, id ->
                    onStopLossTradeTypeChanged(this@UpdateAdditionalOrderYlActivity, group, id)
                }
        }
    }
}
