/*
 * ViewModel for a combined trading-account page, exposing LiveData for data binding. Account tab
 * data and a hide-amount flag live in two MutableStateFlows. Every public stream maps, dedupes or
 * combines those flows, so setAccountTabData and toggleHide are what drive all UI updates.
 * requestAssetData fills the asset history separately and retries until it succeeds. Click
 * handlers open account screens or a risk dialog, and a private adapter binds futures contract
 * rows using this model's color service and hide color.
 */
package com.priroren.stock.activity.viewmodel

import android.app.Application
import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.activity.service.PercentColorHelper
import com.priroren.stock.activity.service.YlTradeService
import com.priroren.stock.data.entity.ATTabPositionListData
import com.priroren.stock.data.entity.AccountTradeTabData
import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import com.priroren.stock.data.entity.JsonRespAssetHistory
import com.priroren.stock.databinding.ItemFutureAccountContractBinding
import com.priroren.stock.fragment.trade.fragments.StockAccountActivity
import com.priroren.stock.futures.account.FuturesAccountActivity
import com.priroren.stock.futures.trade.detail.view.AccountOpenDialog
import com.priroren.stock.image.basic.StockQuoteFormatter
import com.priroren.stock.kotlin.ktx.BindingRecyclerAdapterIniter
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.bindHandler
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.isOk
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.tool.StringUtil
import com.priroren.stock.ui.component.AssetHistoryView
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class YlTotalTradePageViewModel(private val application: Application) : AndroidViewModel(application) {
    // 持仓收益、涨跌色
    private val colorService: PercentColorHelper by org.koin.java.KoinJavaComponent.inject(PercentColorHelper::class.java, null, null)
    // 交易接口
    private val tradeService: YlTradeService by org.koin.java.KoinJavaComponent.inject(YlTradeService::class.java, null, null)

    // 隐藏资产
    private val hideAmountFlow = MutableStateFlow(false)
    val hideAmount = hideAmountFlow.asLiveData()
    // 账户资产估值走势
    private val assetHistoryFlow = MutableStateFlow<JsonRespAssetHistory?>(null)
    /**
     * Both inputs are StateFlows, so this emits at once with (null, false) and again whenever
     * either the history or the hide flag changes.
     */
    val assetHistoryViewEntity = assetHistoryFlow
        .combine(hideAmountFlow) { a, b -> a to b }.asLiveData()

    val bindingHandler = bindHandler { v: View, data: Any ->
        val view = v as? AssetHistoryView ?: return@bindHandler
        val pair = data as? Pair<*, *> ?: return@bindHandler
        // Expects the Pair shape built by assetHistoryViewEntity: the history (possibly null) and
        // the hide flag.
        view.setHistory(pair.first as JsonRespAssetHistory?, pair.second as Boolean)
    }

    // 所有账户
    private val accountTabDataFlow = MutableStateFlow<AccountTradeTabData?>(null)
    private val allAccountTradeTjzFlow = MutableStateFlow<AllAccountTradeTjzBean?>(null)

    /**
     * distinctUntilChanged compares by equals, so observers are notified only when the stock
     * account itself changes, not on every tab update.
     */
    val stockAccount = accountTabDataFlow.map { it?.data?.stockAccount }
        .distinctUntilChanged().asLiveData()
    val stockAccountLevel = accountTabDataFlow
        .map { it?.data?.stockAccount?.safeAccountLevel }
        .distinctUntilChanged().asLiveData()

    /**
     * filterNotNull keeps the title unset until tab data with a non-null data arrives; dashIfEmpty
     * handles an empty account id.
     */
    val accountTitle = accountTabDataFlow
        .map { it?.data }
        .distinctUntilChanged()
        .filterNotNull()
        .map { data ->
            val id = data.totalAccount.fundAccountId
            "示例金融 (${StringUtil.dashIfEmpty(id)})"
        }.asLiveData()

    /**
     * Because of the combine, toggling hide re-emits the masked or real value even when the totals
     * have not changed.
     */
    val totalElvViewEntity = accountTabDataFlow
        .map { it?.data?.totalAccount }
        .distinctUntilChanged()
        .filterNotNull()
        .map { it.toltalElv }
        .combine(hideAmountFlow) { elv, isHide ->
            if (isHide) "****" else elv
        }
        .asLiveData()
    val hideIconRes = hideAmountFlow
        .map { isHide->
            if (!isHide) R.drawable.stock_eye_open else R.drawable.stock_eye_close
        }
        .asLiveData()

    // 资产总盈亏
    val totalProfitPair = accountTabDataFlow.map { it?.data?.totalAccount }
        .distinctUntilChanged()
        .filterNotNull()
        .map { data ->
            val value = data.totalProfit
            val percent = data.totalProfitPercent
            // 无法解析时按负数处理，不加 "+"
            val number = try {
                value.toDouble()
            } catch (e: Exception) {
                null
            } ?: -1.0
            "${if (number >= 0) "+" else ""}$value ($percent)" to
                    StockQuoteFormatter.getParsedColor(data.totalProfit)
        }.asLiveData()

    val futureAccount = accountTabDataFlow.map { it?.data?.futureAccount }
        .distinctUntilChanged()
        .asLiveData()
    /**
     * Emits null when there is no futures account, so observers can tell that apart from a real
     * level.
     */
    val futureAccountLevel = accountTabDataFlow.map { it?.data?.futureAccount }
        .distinctUntilChanged()
        .map { it?.safeAccountLevel }
        .asLiveData()

    // 期货合约适配器
    val contractAdapterIniter =  object:BindingRecyclerAdapterIniter{
        // The adapter keeps this view model so rows can read colorService and hideColor and route
        // clicks. contractInfos items are mutated in place through setHide whenever the hide flag
        // or the contracts change.
        override fun createAdapter(context: Context): BaseInflateAdapter<Any> =
            FutureContractAdapter(this@YlTotalTradePageViewModel, context) as BaseInflateAdapter<Any>
    }
    // 期货合约
    val contractInfos =
        hideAmountFlow
            .combine(
                accountTabDataFlow.map { it?.data?.futureAccount }
                    .distinctUntilChanged()
                    .map { it?.contractInfos ?: emptyList() }
            ) { hide, contracts ->
                contracts.onEach { it.setHide(hide) }
            }
            .asLiveData()

    /**
     * Read from the application skin on every access, so it follows the current skin.
     */
    val hideColor: Int
        get() = com.priroren.stock.kotlin.ktx.getApplication().getSkinColor(R.color.stock_1A1A1A)


    private var riskCallback:AccountOpenDialog.AccountOpenListener? = null
    override fun onCleared() {
        super.onCleared()
        // Drops the dialog listener so the cleared view model no longer holds it.
        riskCallback = null
    }
    // ----------------------------- function of view handler
    fun toggleHide(v: View) {
        // Flipping the flag makes every stream combined with hideAmountFlow re-emit: the total,
        // the icon, the history pair and the contracts.
        hideAmountFlow.value = !hideAmountFlow.value
    }

    // 股票账户
    fun openStockAccount(v:View){
        // Only Fragment.InstantiationException is caught; any other exception from start
        // propagates to the caller.
        try {
            val pcontext = v.context
            StockAccountActivity.start(pcontext)
        } catch (e: Fragment.InstantiationException) {
            e.printStackTrace()
        }
    }
    // 期货账户
    fun openFutureAccount(v:View){
        try {
            FuturesAccountActivity.start(v.context)
        } catch (e: Fragment.InstantiationException) {
            e.printStackTrace()
        }
    }
    // ---------- data source
    // 资产估值走势，失败时每 5 秒重试
    suspend fun requestAssetData(){
        // Loop: the first request is made before the loop. An OK result is stored, and the method
        // returns once the result is ok. Otherwise it waits 5000 ms (500 × 10) and asks again,
        // which continues until it succeeds or the coroutine is cancelled at delay.
        var result = tradeService.requestHisAssetRecord()
        while (true) {
            if (result is RequestResult.OK<*>) {
                assetHistoryFlow.value = result.data as JsonRespAssetHistory?
            }
            if (result.isOk()) {
                return
            }
            delay(500*10.toLong())
            result = tradeService.requestHisAssetRecord()
        }
    }
    fun setRiskCallback(w: AccountOpenDialog.AccountOpenListener?) {
        this.riskCallback = w
    }
    // 显示开始风险揭露弹窗
    fun showRiskDisclosure(v: View) {
        // futureAccount.value is current only while it has an active observer, because asLiveData
        // collects only then. With no account or no openUrl, no dialog is shown.
        futureAccount.value?.openUrl?.let { link ->
            AccountOpenDialog(v.context, "风险披露声明", link)
                .apply {
                    // Whatever listener was last passed to setRiskCallback is used, and it may be
                    // null.
                    setAccountListener(riskCallback)
                }.show()
        }

    }
    // ----------------------------- 设置账户数据
    fun setAccountTabData(data: AccountTradeTabData?){
        // A null argument is ignored, so the page keeps showing the last data.
        val wData = data?: return
        accountTabDataFlow.value = wData
    }

    // 内部的适配器类
    private class FutureContractAdapter(private val model: YlTotalTradePageViewModel, context: Context)
        : BaseInflateAdapter<ATTabPositionListData>(context, null) {
        /**
         * Every row uses the same layout, whatever its type.
         */
        override fun resolveItemType(position: Int, model: ATTabPositionListData): Int {
            return R.layout.item_future_account_contract
        }

        override fun bindItem(holder: BaseViewHolder, data: ATTabPositionListData, position: Int, viewType: Int) {
            // bind returns null when the item view is not a data-binding layout, and in that case
            // nothing is bound.
            DataBindingUtil.bind<ItemFutureAccountContractBinding>(holder.itemView)?.also { dataBinding ->
                dataBinding.data = data
                dataBinding.colorService = model.colorService
                // Types 1, 2 and 3 select the HK, US or CN header and currency. Any other type
                // skips the header fields entirely.
                when(data.type){
                    1 ->Triple("港股持仓","(HKD)",R.drawable.svg_hkd)
                    2 ->Triple("美股持仓","(USD)",R.drawable.svg_usd)
                    3 ->Triple("沪深持仓","(CNY)",R.drawable.svg_cny)
                    else -> null
                }?.let { (headerName,unit,iconRes) ->
                    dataBinding.apply {
                        // 显示合约信息
                        headerIcon = iconRes
                        headerString = headerName
                        headerUnit = unit
                        hideColor = model.hideColor
                        // The divider is hidden only on the last row. With 3 items, for example,
                        // positions 0 and 1 show it and position 2 does not.
                        ivDivider.setVisible(position != this@FutureContractAdapter.data.size - 1)
                    }
                }
                // Each row, whatever its market, opens the stock account screen.
                dataBinding.root.setOnClickListener { v: View -> model.openStockAccount(v) }
            }
        }


    }
}
