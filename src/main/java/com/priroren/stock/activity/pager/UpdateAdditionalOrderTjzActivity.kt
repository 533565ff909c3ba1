/*
 * Runs the screen for editing an existing stop-loss or stop-profit add-on condition order for a
 * stock. The launcher puts an order bean into the intent. initData copies it into the view model,
 * requests the order detail once, and polls the quote, five-level data and trade page data while
 * the screen is resumed. bindView attaches LiveData observers that push view model state into two
 * sub-order panels; applyAdditionalOrderType shows only one of them. Text watchers compute step
 * sizes that the plus and minus buttons read back, and submitOrder gathers the visible panel's
 * fields, places the order through ConditionOrderService and branches on the result code.
 */
package com.priroren.stock.activity.pager

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.priroren.stock.R
import com.priroren.stock.activity.service.ConditionOrderService
import com.priroren.stock.activity.service.SystemUiService
import com.priroren.stock.activity.service.SystemUiService.StatusBarTextMode
import com.priroren.stock.activity.viewmodel.UpdateAdditionalOrderTjzViewModel
import com.priroren.stock.activity.viewmodel.UpdateAdditionalOrderTjzViewModel.AdditonalOrderType
import com.priroren.stock.activity.viewmodel.UpdateAdditionalOrderTjzViewModel.ExpireTime
import com.priroren.stock.activity.viewmodel.UpdateAdditionalOrderTjzViewModel.TradeType
import com.priroren.stock.data.entity.BuySellInfoDetailViewData
import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean
import com.priroren.stock.data.entity.ConditionRecordTJZBean
import com.priroren.stock.data.entity.DetailFiveData
import com.priroren.stock.data.entity.PlaceOrderResultTJZData
import com.priroren.stock.data.entity.StockQuoteInfoData
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.databinding.ActivityUpdateAdditionalConditionOrderTjzBinding
import com.priroren.stock.fragment.basic.BaseBindingActivity
import com.priroren.stock.image.basic.StockQuoteFormatter
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.ViewBindingLazy
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.isDayMode
import com.priroren.stock.kotlin.ktx.loop
import com.priroren.stock.kotlin.ktx.onClick
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.toast
import com.priroren.stock.kotlin.ktx.visible
import com.priroren.stock.tool.StringUtil
import com.priroren.stock.ui.component.dialog.common.CommonDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.priroren.stock.di.ServiceLocator
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 修改自动追加委托
 */
class UpdateAdditionalOrderTjzActivity :
    BaseBindingActivity<ActivityUpdateAdditionalConditionOrderTjzBinding>() {

    companion object {
        /**
         * Intent extra key shared by start and initData. initData throws IllegalArgumentException
         * when the extra is absent or is not an OrderBean.
         */
        private val dataKey =
            "com.priroren.stock.activity.pager.UpdateAdditionalOrderTjzActivity.KEY_DATA"

        /**
         * Second argument to setPriceStep for each of the four price inputs, passed alongside the
         * step text that the view model emits.
         */
        private const val STOP_PROFIT_PRICE_STEP = "0.01"
        private const val STOP_PROFIT_TRIGGER_PRICE_STEP = "0.01"

        private const val STOP_LOSS_PRICE_STEP = "0.01"
        private const val STOP_LOSS_TRIGGER_PRICE_STEP = "0.01"

        /**
         * initData reads the bean back with getSerializableExtra, so the bean must survive being
         * passed as a Serializable extra.
         */
        fun start(context: Context, data: ConditionRecordTJZBean.DataBean.OrderBean) {
            val intent = Intent()
            intent.setClass(context, UpdateAdditionalOrderTjzActivity::class.java)
            intent.putExtra(dataKey, data)
            context.startActivity(intent)
        }

        /**
         * Builds an OrderBean holding only the identifying fields and leaves every other field at
         * its default. The detail request made in initData then fills the screen.
         */
        fun startBySymbol(
            context: Context,
            symbol: String,
            market: String,
            stockName: String,
            innerCode: String,
            conditionId: Int
        ) {
            val bean = ConditionRecordTJZBean.DataBean.OrderBean()
            bean.symbol = symbol
            bean.market = market
            bean.stockName = stockName
            bean.innerCode = innerCode
            bean.conditionId = conditionId
            start(context, bean)
        }
    }

    /**
     * A single view model instance, taken from the Koin viewModel delegate, is shared by every
     * observer, text watcher, step button and the submit path in this activity.
     */
    private val viewModel by viewModel<UpdateAdditionalOrderTjzViewModel>()

    /**
     * Both services are resolved through ServiceLocator. tradeService does the step arithmetic,
     * the dialogs and the order placement for this screen.
     */
    private val systemUiService: SystemUiService by ServiceLocator.inject(SystemUiService::class.java, null, null)
    private val tradeService: ConditionOrderService by ServiceLocator.inject(ConditionOrderService::class.java, null, null)

    override val binding: ActivityUpdateAdditionalConditionOrderTjzBinding by ViewBindingLazy(
        ActivityUpdateAdditionalConditionOrderTjzBinding::class,
        this
    )


    /**
     * Both sub-order panels exist in the layout at once, so the type icon is hidden in each one.
     */
    private fun applyStaticViews(binding: ActivityUpdateAdditionalConditionOrderTjzBinding) {
        with(binding) {
            includeAdditionalSubOrderStopProfit.ivType.setVisible(false)
            includeAdditionalSubOrderStopLoss.ivType.setVisible(false)
        }
    }

    /**
     * Every emission of the step text is applied to all four price inputs, across both panels.
     */
    private fun observePriceStep(binding: ActivityUpdateAdditionalConditionOrderTjzBinding, model: UpdateAdditionalOrderTjzViewModel) {
        model.priceStepText.observe(lifecycleOwner) { step ->
            binding.applyPriceStep(step)
        }
    }

    private fun ActivityUpdateAdditionalConditionOrderTjzBinding.applyPriceStep(step: String) {
        includeAdditionalSubOrderStopLoss.etStopLossPrice.setPriceStep(step, STOP_LOSS_PRICE_STEP)
        includeAdditionalSubOrderStopLoss.etStopLossTrigPrice.setPriceStep(step, STOP_LOSS_TRIGGER_PRICE_STEP)
        includeAdditionalSubOrderStopProfit.etStopProfitPrice.setPriceStep(step, STOP_PROFIT_PRICE_STEP)
        includeAdditionalSubOrderStopProfit.etStopProfitTrigPrice.setPriceStep(step, STOP_PROFIT_TRIGGER_PRICE_STEP)
    }

    /**
     * Writes the same expiry message into both panels, so the visible panel shows it whichever
     * type is active.
     */
    private fun observeExpireText(binding: ActivityUpdateAdditionalConditionOrderTjzBinding, model: UpdateAdditionalOrderTjzViewModel) {
        model.expireText.observe(lifecycleOwner) { message ->
            binding.showExpireTimeMessage(message)
        }
    }

    private fun ActivityUpdateAdditionalConditionOrderTjzBinding.showExpireTimeMessage(message: String) {
        includeAdditionalSubOrderStopLoss.tvExpireTimeMessage.text = message
        includeAdditionalSubOrderStopProfit.tvExpireTimeMessage.text = message
    }

    /**
     * A value of true shows btnLock and hides btnComfirmOrder, and false does the reverse, so
     * exactly one of the two buttons is visible.
     */
    private fun observeSubmitEnabled(binding: ActivityUpdateAdditionalConditionOrderTjzBinding, model: UpdateAdditionalOrderTjzViewModel) {
        model.submitEnabled.observe(lifecycleOwner) { isLocked ->
            binding.setLockState(isLocked)
        }
    }

    private fun ActivityUpdateAdditionalConditionOrderTjzBinding.setLockState(isLocked: Boolean) {
        btnLock.setVisible(isLocked)
        btnComfirmOrder.setVisible(!isLocked)
    }

    private fun observeTradeType(binding: ActivityUpdateAdditionalConditionOrderTjzBinding, model: UpdateAdditionalOrderTjzViewModel) {
        model.tradeType.observe(lifecycleOwner) { tradType ->
            binding.applyTradeType(tradType)
        }
    }

    /**
     * Keeps both panels in step with one trade type. MarketPrice checks the market radio buttons
     * and hides the order-price rows (clStopProfitPrice, clStopLossPrice). LimitPrice checks the
     * limit radio buttons and shows those rows again.
     */
    private fun ActivityUpdateAdditionalConditionOrderTjzBinding.applyTradeType(tradType: TradeType) {
        includeAdditionalSubOrderStopLoss.tvStopLossTradeType.plusAssign(tradType.tradeTypeText)
        includeAdditionalSubOrderStopProfit.tvTradeType.plusAssign(tradType.tradeTypeText)
        when (tradType) {
            TradeType.MarketPrice -> {
                includeAdditionalSubOrderStopProfit.rbStopProfitMarketPrice.isChecked =
                    true
                includeAdditionalSubOrderStopLoss.rbStopLossMarketPrice.isChecked = true
                includeAdditionalSubOrderStopProfit.clStopProfitPrice.setVisible(false)
                includeAdditionalSubOrderStopLoss.clStopLossPrice.setVisible(false)
            }

            TradeType.LimitPrice -> {
                includeAdditionalSubOrderStopProfit.rbStopProfitLimitPrice.isChecked =
                    true
                includeAdditionalSubOrderStopLoss.rbStopLossLimitPrice.isChecked = true
                includeAdditionalSubOrderStopProfit.clStopProfitPrice.setVisible(true)
                includeAdditionalSubOrderStopLoss.clStopLossPrice.setVisible(true)
            }
        }
    }

    private fun observeQuoteData(binding: ActivityUpdateAdditionalConditionOrderTjzBinding, model: UpdateAdditionalOrderTjzViewModel) {
        model.quoteData.observe(lifecycleOwner) { bean ->
            binding.bindStockQuote(model, bean)
        }
    }

    /**
     * Up and down colours come from the sign-dependent theme colour of upDown and upDownRate.
     * tvStockName gets bean.stockName first and is then overwritten by "code symbol2.market", so
     * the formatted text is what stays. The !! on model.code throws if the code is null. Example:
     * an 11-character code gives 14f, and a 6-character code gives 18f.
     */
    private fun ActivityUpdateAdditionalConditionOrderTjzBinding.bindStockQuote(model: UpdateAdditionalOrderTjzViewModel, bean: StockQuoteInfoData.DataBean) {
        tvStockName.plusAssign(bean.stockName)
        tvNewPrice.plusAssign(bean.lastPrice)
        tvUpDownRange.plusAssign(bean.upDown)
        tvUpDownRate.plusAssign(bean.upDownRate)
        val color = StockQuoteFormatter.getThemeChangeColor(bean.upDown)
        val stockRateColor = StockQuoteFormatter.getThemeChangeColor(bean.upDownRate)
        tvNewPrice.setTextColor(color)
        tvUpDownRange.setTextColor(color)
        tvUpDownRate.setTextColor(stockRateColor)
        tvStockName.text =
            String.format(
                "%s %s.%s",
                model.code,
                model.symbol2, StringUtil.getMarketName(model.stockMarket)
            )
        tvStockName.textSize = if (model.code!!.length > 10) 14f else 18f
    }

    private fun observeFiveDetail(binding: ActivityUpdateAdditionalConditionOrderTjzBinding, model: UpdateAdditionalOrderTjzViewModel) {
        model.fiveDetailData.observe(lifecycleOwner) { data ->
            binding.bindBuySellInfo(model, data)
        }
    }

    /**
     * Level-2 visibility is decided per update by model.service.canViewLevel2 for this market and
     * data. bindData runs only when the view ended up visible, so a hidden view is never fed data.
     */
    private fun ActivityUpdateAdditionalConditionOrderTjzBinding.bindBuySellInfo(model: UpdateAdditionalOrderTjzViewModel, data: DetailFiveData) {
        buySellInfoView.setVisible(
            model.service.canViewLevel2(
                model.stockMarket,
                data
            )
        )
        if (buySellInfoView.visible) {
            buySellInfoView.bindData(data, BuySellInfoDetailViewData(), model.innerCode, model.numMarket)
        }
    }

    private fun observeFinishEvent(binding: ActivityUpdateAdditionalConditionOrderTjzBinding, model: UpdateAdditionalOrderTjzViewModel) {
        model.finishEvent.observe(lifecycleOwner) {
            binding.finishRefresh()
        }
    }

    /**
     * Acts only while a pull is in progress, so a finish event that arrives without a pull leaves
     * the layout untouched.
     */
    private fun ActivityUpdateAdditionalConditionOrderTjzBinding.finishRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true)
        }
    }

    private fun observeConditionDetail(binding: ActivityUpdateAdditionalConditionOrderTjzBinding, model: UpdateAdditionalOrderTjzViewModel) {
        model.conditionDetail.observe(lifecycleOwner) { data ->
            binding.bindOrderRecord(data)
        }
    }

    /**
     * Both panels receive the same order price and trigger price from the detail, so switching to
     * the other panel still shows the loaded values. A bsType of "B" or "S" picks the button
     * background; any other value leaves both backgrounds as they were.
     */
    private fun ActivityUpdateAdditionalConditionOrderTjzBinding.bindOrderRecord(data: ConditionRecordDetailTJZBean.DataBean) {
        includeAdditionalSubOrderStopLoss.etStopLossPrice.plusAssign(data.orderPrice)
        includeAdditionalSubOrderStopLoss.etStopLossTrigPrice.plusAssign(data.triggerPrice)
        includeAdditionalSubOrderStopProfit.etStopProfitPrice.plusAssign(data.orderPrice)
        includeAdditionalSubOrderStopProfit.etStopProfitTrigPrice.plusAssign(data.triggerPrice)
        btnComfirmOrder.plusAssign(data.bsName)
        includeAdditionalSubOrderStopLoss.tvAdditionalConditionSubOrderTrigDirection.plusAssign(data.bsName)
        includeAdditionalSubOrderStopProfit.tvAdditionalConditionSubOrderTrigDirection.plusAssign(data.bsName)
        when (data.bsType) {
            "B" -> {
                //买入
                btnComfirmOrder.setBackgroundResource(R.drawable.bt_buy_red_bg)
                btnLock.setBackgroundResource(R.drawable.bt_buy_red_bg)
            }

            "S" -> {
                //卖出
                btnComfirmOrder.setBackgroundResource(R.drawable.bt_sell_green_bg)
                btnLock.setBackgroundResource(R.drawable.bt_sell_green_bg)
            }
        }
    }

    private fun observeAdditionalOrderType(binding: ActivityUpdateAdditionalConditionOrderTjzBinding, model: UpdateAdditionalOrderTjzViewModel) {
        model.additionalOrderType.observe(lifecycleOwner) { type ->
            binding.applyAdditionalOrderType(type)
        }
    }

    /**
     * A null type or any unmatched value leaves both panels' visibility unchanged.
     */
    private fun ActivityUpdateAdditionalConditionOrderTjzBinding.applyAdditionalOrderType(type: AdditonalOrderType?) {
        when (type) {
            AdditonalOrderType.StopLoss -> {
                includeAdditionalSubOrderStopLoss.root.setVisible(true)
                includeAdditionalSubOrderStopProfit.root.setVisible(false)
            }

            AdditonalOrderType.StopProfit -> {
                includeAdditionalSubOrderStopLoss.root.setVisible(false)
                includeAdditionalSubOrderStopProfit.root.setVisible(true)
            }

            else -> {}
        }
    }

    private fun observeExpireTime(binding: ActivityUpdateAdditionalConditionOrderTjzBinding, model: UpdateAdditionalOrderTjzViewModel) {
        model.expireTime.observe(lifecycleOwner) { time ->
            binding.applyExpireTime(time)
        }
    }

    /**
     * Today uses each panel's own rbToday.id, and Day30 uses the shared R.id.rb30Day. Checking a
     * button fires the group's listener, which writes the same ExpireTime back into the LiveData.
     * RadioGroup.check returns early for an id that is already checked, which ends that round
     * trip.
     */
    private fun ActivityUpdateAdditionalConditionOrderTjzBinding.applyExpireTime(time: ExpireTime?) {
        when (time) {
            ExpireTime.Today -> {
                includeAdditionalSubOrderStopProfit.rgEffectiveTime.check(includeAdditionalSubOrderStopProfit.rbToday.id)
                includeAdditionalSubOrderStopLoss.rgEffectiveTime.check(includeAdditionalSubOrderStopLoss.rbToday.id)
            }

            ExpireTime.Day30 -> {
                includeAdditionalSubOrderStopProfit.rgEffectiveTime.check(R.id.rb30Day)
                includeAdditionalSubOrderStopLoss.rgEffectiveTime.check(R.id.rb30Day)
            }

            else -> {}
        }
    }

    /**
     * Used by the question icon in both panels, and shows the disclaimer dialog for the current
     * stock symbol.
     */
    private fun ActivityUpdateAdditionalConditionOrderTjzBinding.onConfirmClick(v: View?) {
        tradeService.showAdditionalConditionOrderDisclaimerDialog(viewModel.stockSymbol, this@UpdateAdditionalOrderTjzActivity)
    }

    private fun ActivityUpdateAdditionalConditionOrderTjzBinding.onBackClick(v: View?) {
        finish()
    }

    /**
     * Pull-to-refresh reloads only the order detail. The refresh indicator is closed later by the
     * finishEvent observer through finishRefresh.
     */
    private fun ActivityUpdateAdditionalConditionOrderTjzBinding.onRefresh(layout: RefreshLayout) {
        coroutine {
            viewModel.requestConditionOrderDetail()
        }
    }

    /**
     * Maps the stop-loss group's checked id to an ExpireTime. Any other id, such as -1 after a
     * clearCheck, throws IllegalStateException.
     */
    private fun ActivityUpdateAdditionalConditionOrderTjzBinding.onStopLossExpireChecked(group: RadioGroup, id: Int) {
        val expireTime = when (id) {
            R.id.rbToday -> ExpireTime.Today
            R.id.rb30Day -> ExpireTime.Day30
            else -> throw java.lang.IllegalStateException("error id")
        }
        viewModel.expireTime.value = expireTime
    }

    /**
     * The confirm button goes through the onClick extension with lifecycleOwner because
     * submitOrder is a suspend function. The lock button uses a plain listener.
     */
    override fun addListeners(binding: ActivityUpdateAdditionalConditionOrderTjzBinding) {
        attachClickListeners(binding)
        attachTextWatchers(binding)
        attachOnClickListeners(binding)
        binding.btnLock.setOnClickListener { binding.onLockClick(it) }
        binding.btnComfirmOrder.onClick(lifecycleOwner) {
            binding.submitOrder()
        }
    }

    /**
     * Both expiry groups write the single expireTime LiveData. Choosing a value in either panel is
     * therefore echoed into the other one by applyExpireTime.
     */
    private fun attachClickListeners(binding: ActivityUpdateAdditionalConditionOrderTjzBinding) {
        binding.apply {
            includeAdditionalSubOrderStopProfit.ivQuestion.setOnClickListener { onConfirmClick(it) }
            includeAdditionalSubOrderStopLoss.ivQuestion.setOnClickListener { onConfirmClick(it) }
            ivBack.setOnClickListener { onBackClick(it) }
            refreshLayout.setOnRefreshListener {
                onRefresh(it)
            }
            includeAdditionalSubOrderStopLoss.rgEffectiveTime.setOnCheckedChangeListener { group, checkedId ->
                onStopLossExpireChecked(group, checkedId)
            }
            includeAdditionalSubOrderStopProfit.rgEffectiveTime.setOnCheckedChangeListener { group, i ->
                onStopProfitExpireChecked(group, i)
            }

        }
    }

    /**
     * Each price field gets a watcher that calls tradeService.getPriceStep twice on the current
     * text. The first call passes true and feeds the add button, and the second passes false and
     * feeds the reduce button. Both results are stored on the view model for
     * attachOnClickListeners and shown in the panel's labels. A null Editable is passed as "".
     */
    private fun attachTextWatchers(binding: ActivityUpdateAdditionalConditionOrderTjzBinding) {
        binding.apply {
            includeAdditionalSubOrderStopProfit.let { profit ->
                profit.etStopProfitPrice.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        val model = viewModel
                        // Stop-profit order price: the step from the true call goes to
                        // stopProfitPrice, read by vStopProfitAddPrice. The step from the false
                        // call goes to stopProfitTrigger, read by vStopProfitPriceReduce.
                        model.stopProfitPrice = tradeService.getPriceStep(
                            s?.toString() ?: "",
                            model.stockMarket,
                            true,
                            model.tradePriceSpread,
                            model.priceStep
                        )
                        model.stopProfitTrigger = tradeService.getPriceStep(
                            s?.toString() ?: "",
                            model.stockMarket,
                            false,
                            model.tradePriceSpread,
                            model.priceStep
                        )
                        with(profit) {
                            tvStopProfitAddPricePer.plusAssign(model.stopProfitPrice)
                            tvStopProfitReducePricePer.plusAssign(model.stopProfitTrigger)
                        }
                    }
                })
                profit.etStopProfitTrigPrice.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        val model = viewModel
                        // The stop-profit trigger field stores its steps in stopLossPrice and
                        // stopLossTrigger. Those are exactly the fields read by
                        // vStopProfitTrigPriceAdd and vStopProfitTrigPriceReduce, so any renaming
                        // must change both places together.
                        model.stopLossPrice = tradeService.getPriceStep(
                            s?.toString() ?: "",
                            model.stockMarket,
                            true,
                            model.tradePriceSpread,
                            model.priceStep
                        )
                        model.stopLossTrigger = tradeService.getPriceStep(
                            s?.toString() ?: "",
                            model.stockMarket,
                            false,
                            model.tradePriceSpread,
                            model.priceStep
                        )
                        with(profit) {
                            tvStopProfitTrigAddPer.plusAssign(model.stopLossPrice)
                            tvStopProfitTrigReducePer.plusAssign(model.stopLossTrigger)
                        }
                    }
                })
            }
            includeAdditionalSubOrderStopLoss.let { loss ->
                loss.etStopLossPrice.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        val model = viewModel
                        // The stop-loss order price stores its steps in stopProfitSpread and
                        // stopProfitEntrust, which vStopLossAddPrice and vStopLossReduce read
                        // back.
                        model.stopProfitSpread = tradeService.getPriceStep(
                            s?.toString() ?: "",
                            model.stockMarket,
                            true,
                            model.tradePriceSpread,
                            model.priceStep
                        )
                        model.stopProfitEntrust = tradeService.getPriceStep(
                            s?.toString() ?: "",
                            model.stockMarket,
                            false,
                            model.tradePriceSpread,
                            model.priceStep
                        )
                        with(loss) {
                            tvStopLossAddPricePer.plusAssign(model.stopProfitSpread)
                            tvStopLossReducePer.plusAssign(model.stopProfitEntrust)
                        }
                    }
                })
                loss.etStopLossTrigPrice.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        val model = viewModel
                        // The stop-loss trigger price stores its steps in stopLossSpread and
                        // stopLossEntrust, which vStopLossTrigAddPrice and vStopLossTrigReduce
                        // read back.
                        model.stopLossSpread = tradeService.getPriceStep(
                            s?.toString() ?: "",
                            model.stockMarket,
                            true,
                            model.tradePriceSpread,
                            model.priceStep
                        )
                        model.stopLossEntrust = tradeService.getPriceStep(
                            s?.toString() ?: "",
                            model.stockMarket,
                            false,
                            model.tradePriceSpread,
                            model.priceStep
                        )
                        with(loss) {
                            tvStopLossTrigAddPricePer.plusAssign(model.stopLossSpread)
                            tvStopLossTrigReducePer.plusAssign(model.stopLossEntrust)
                        }
                    }
                })
            }
        }
    }

    /**
     * 价格加减按钮
     */
    private fun attachOnClickListeners(binding: ActivityUpdateAdditionalConditionOrderTjzBinding) {
        // Each step lambda reads the view model at click time, so a button uses the step computed
        // from the field's latest text. A last argument of true marks an add button and false
        // marks a reduce button.
        binding.apply {
            val tradeService = tradeService
            includeAdditionalSubOrderStopLoss.let {
                tradeService.bindPriceStepButton(it.vStopLossAddPrice, it.etStopLossPrice, {
                    viewModel.stopProfitSpread
                }, true)
                tradeService.bindPriceStepButton(it.vStopLossReduce, it.etStopLossPrice, {
                    viewModel.stopProfitEntrust
                }, false)
                tradeService.bindPriceStepButton(it.vStopLossTrigAddPrice, it.etStopLossTrigPrice, {
                    viewModel.stopLossSpread
                }, true)
                tradeService.bindPriceStepButton(it.vStopLossTrigReduce, it.etStopLossTrigPrice, {
                    viewModel.stopLossEntrust
                }, false)
            }
            includeAdditionalSubOrderStopProfit.let {
                tradeService.bindPriceStepButton(it.vStopProfitAddPrice, it.etStopProfitPrice, {
                    viewModel.stopProfitPrice
                }, true)
                tradeService.bindPriceStepButton(it.vStopProfitPriceReduce, it.etStopProfitPrice, {
                    viewModel.stopProfitTrigger
                }, false)
                tradeService.bindPriceStepButton(it.vStopProfitTrigPriceAdd, it.etStopProfitTrigPrice, {
                    viewModel.stopLossPrice
                }, true)
                tradeService.bindPriceStepButton(it.vStopProfitTrigPriceReduce, it.etStopProfitTrigPrice, {
                    viewModel.stopLossTrigger
                }, false)
            }
        }
    }

    /**
     * Mirrors onStopLossExpireChecked for the stop-profit group. Both panels use the same R.id
     * constants for their expiry buttons, so one mapping serves both.
     */
    private fun ActivityUpdateAdditionalConditionOrderTjzBinding.onStopProfitExpireChecked(group: RadioGroup, id: Int) {
        val expireTime = when (id) {
            R.id.rbToday -> ExpireTime.Today
            R.id.rb30Day -> ExpireTime.Day30
            else -> throw java.lang.IllegalStateException("error id")
        }
        viewModel.expireTime.value = expireTime
    }

    /**
     * The dialog's callback reloads the trade page data. The same dialog and reload are used when
     * submitOrder gets code -2.
     */
    private fun ActivityUpdateAdditionalConditionOrderTjzBinding.onLockClick(v: View) {
        tradeService.showLogSuccessDialog(this@UpdateAdditionalOrderTjzActivity) {
            viewModel.requestTradePageData()
        }
    }

    /**
     * Returns silently when either the order detail or the order type has not loaded yet. Price
     * and trigger price come from the panel that matches the active type, and an empty field is
     * sent as "".
     */
    private suspend fun ActivityUpdateAdditionalConditionOrderTjzBinding.submitOrder() {
        val orderInfo = viewModel.conditionDetail.value ?: return
        val price = when (viewModel.additionalOrderType.value ?: return) {
            AdditonalOrderType.StopLoss -> includeAdditionalSubOrderStopLoss.etStopLossPrice.text?.toString() ?: ""
            AdditonalOrderType.StopProfit -> includeAdditionalSubOrderStopProfit.etStopProfitPrice.text?.toString() ?: ""
        }
        val triggerPrice = when (viewModel.additionalOrderType.value ?: return) {
            AdditonalOrderType.StopLoss -> includeAdditionalSubOrderStopLoss.etStopLossTrigPrice.text?.toString() ?: ""
            AdditonalOrderType.StopProfit -> includeAdditionalSubOrderStopProfit.etStopProfitTrigPrice.text?.toString() ?: ""
        }
        // Unwraps the value carried by the selected ExpireTime. A missing selection shows a toast
        // and stops by throwing before the loading dialog opens, so no request is sent.
        val expireTime = viewModel.expireTime.value?.value
        if (expireTime == null) {
            toast("\u7cfb\u7edf\u9519\u8bef,\u9519\u8bef\u7684\u6709\u6548\u671f")
            throw RuntimeException("")
        }
        showLoadingDialog()
        // Side, quantity, short flag, condition type and tracking settings come from the loaded
        // detail. The prices come from the inputs, and the trade type value comes from
        // tradeTypeState.
        val result = tradeService.placeAdditionalConditionOrder(
            viewModel.innerCode,
            viewModel.stockSymbol,
            viewModel.market,
            orderInfo.bsType,
            orderInfo.isShort.toString(),
            orderInfo.conditionType.toString(),
            triggerPrice,
            price,
            orderInfo.quantity,
            viewModel.tradeTypeState.value.value.toString(),
            expireTime,
            orderInfo.trackType.toString(),
            orderInfo.trackAmt,
            orderInfo.trackRate,
            orderInfo.tradePriceSpread,
            viewModel.code,
            viewModel.conditionDetail.value,
            viewModel.tradeTypeState.value
        )
        if (result is RequestResult.OK) {
            val data: PlaceOrderResultTJZData = result.data
            // Code 0 shows the server message and closes the screen. Code -2 opens the same dialog
            // as the lock button and then reloads the trade page data. Code -3 shows the message
            // in a single-button dialog whose handler returns true. Any other code shows the
            // message, or a fixed fallback text when the message is null.
            when {
                data.code == 0 -> {
                    tradeService.showMessage(data.message)
                    finish()
                }

                -2 == data.code -> {
                    tradeService.showLogSuccessDialog(this@UpdateAdditionalOrderTjzActivity) {
                        viewModel.requestTradePageData()
                    }
                }

                -3 == data.code -> {
                    CommonDialog.Builder(this@UpdateAdditionalOrderTjzActivity)
                        .setMessage(data.message)
                        .setSingleButton()
                        .setCornerRadius(8f)
                        .setRightButton("\u786e\u8ba4") { true }
                        .build()
                        .show()
                }

                else -> {
                    tradeService.showMessage(
                        data.message
                            ?: "\u4e0b\u5355\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff0c\u6216\u8054\u7cfb\u5ba2\u670d"
                    )
                }
            }
        }
        // A failed request only shows its message. The screen stays open so the user can retry.
        if (result is RequestResult.Fail) {
            tradeService.showMessage(result.message)
        }
        // Runs after both result branches, so the loading dialog is closed for an OK, a Fail or
        // any other result kind.
        hideLoading()
    }

    /**
     * The view model is assigned to the data-binding layout before the observers start pushing
     * values into the views.
     */
    override fun bindView(binding: ActivityUpdateAdditionalConditionOrderTjzBinding) {
        initViewModelBindings(binding)
        initSystemUi(binding)
        applyStaticViews(binding)
        bindViewModelObservers(binding)
    }

    private fun initViewModelBindings(binding: ActivityUpdateAdditionalConditionOrderTjzBinding) {
        binding.vm = viewModel
    }

    /**
     * Day mode uses dark status-bar text and night mode uses light text.
     */
    private fun initSystemUi(binding: ActivityUpdateAdditionalConditionOrderTjzBinding) {
        systemUiService.setTransparentStatusBar(this@UpdateAdditionalOrderTjzActivity)
        systemUiService.applyStatusBarHeight(binding.ivStatusBarPlaceHolder)
        systemUiService.setStatusBarTextMode(
            if (isDayMode()) StatusBarTextMode.Dark else StatusBarTextMode.Light,
            this@UpdateAdditionalOrderTjzActivity
        )
    }

    /**
     * All observers use lifecycleOwner, so updates reach the views only while that owner is
     * active.
     */
    private fun bindViewModelObservers(binding: ActivityUpdateAdditionalConditionOrderTjzBinding) {
        val model = viewModel
        observePriceStep(binding, model)
        observeExpireText(binding, model)
        observeSubmitEnabled(binding, model)
        observeTradeType(binding, model)
        observeQuoteData(binding, model)
        observeFiveDetail(binding, model)
        observeFinishEvent(binding, model)
        observeConditionDetail(binding, model)
        observeAdditionalOrderType(binding, model)
        observeExpireTime(binding, model)
    }

    /**
     * The order must be set first, because the market checks below read viewModel.stockMarket
     * after the assignment.
     */
    override fun initData() {
        val bean = intent.getSerializableExtra(dataKey) as? ConditionRecordTJZBean.DataBean.OrderBean
            ?: throw IllegalArgumentException("must be init with data")
        viewModel.order = bean
        // For Hong Kong and mainland stocks the trade type is shown as fixed text and the radio
        // groups are hidden, so it cannot be changed. Markets matched by none of these checks keep
        // the layout's default visibility.
        if (!StockMarketUtil.isUsMarket(viewModel.stockMarket)) {
            if (StockMarketUtil.isHongKongMarket(viewModel.stockMarket) || StockMarketUtil.isMainlandMarket(
                    viewModel.stockMarket
                )
            ) {
                //港股或者A股
                binding.includeAdditionalSubOrderStopLoss.tvStopLossTradeType.visibility =
                    View.VISIBLE
                binding.includeAdditionalSubOrderStopLoss.rgStopLossTradeType.visibility =
                    View.GONE

                binding.includeAdditionalSubOrderStopProfit.tvTradeType.visibility =
                    View.VISIBLE
                binding.includeAdditionalSubOrderStopProfit.rgStopProfitTradeType.visibility =
                    View.GONE
            }
        }
        coroutine {
            viewModel.requestConditionOrderDetail()
        }
        // Each run of the block returns early unless the screen is at least RESUMED. Quote,
        // five-level and trade page requests are therefore made only while the screen is in the
        // foreground.
        lifecycleScope.loop(3000L) {
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return@loop
            }
            val model = viewModel
            model.requestStockQuotation()
            model.requestFiveDetailData(binding.buySellInfoView.step)
            model.requestTradePageData()
        }
        // Only US stocks get trade-type radio listeners, which matches the radio groups staying
        // visible for that market.
        if (StockMarketUtil.isUsMarket(viewModel.stockMarket)) {
            binding.includeAdditionalSubOrderStopProfit.rgStopProfitTradeType.setOnCheckedChangeListener(
                this::onStopProfitTradeTypeChanged
            )

            binding.includeAdditionalSubOrderStopLoss.rgStopLossTradeType.setOnCheckedChangeListener(
                this::onStopLossTradeTypeChanged
            )
        }
    }

    /**
     * An unknown checked id, including -1, is ignored through the early return rather than
     * throwing as the expiry handlers do.
     */
    private fun onStopProfitTradeTypeChanged(group: RadioGroup, checkedId: Int) {
        val tradeType = when (checkedId) {
            R.id.rbStopProfitMarketPrice -> TradeType.MarketPrice
            R.id.rbStopProfitLimitPrice -> TradeType.LimitPrice
            else -> null
        }
        viewModel.tradeTypeState.value = tradeType ?: return
    }

    /**
     * Writes the same tradeTypeState as the stop-profit handler, so either panel's choice becomes
     * the trade type that submitOrder sends.
     */
    private fun onStopLossTradeTypeChanged(group: RadioGroup, checkId: Int) {
        val tradeType = when (checkId) {
            R.id.rbStopLossMarketPrice -> TradeType.MarketPrice
            R.id.rbStopLossLimitPrice -> TradeType.LimitPrice
            else -> null
        }
        viewModel.tradeTypeState.value = tradeType ?: return
    }

}
