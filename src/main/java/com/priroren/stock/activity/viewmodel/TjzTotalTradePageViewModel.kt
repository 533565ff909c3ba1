/*
 * Presents an all-accounts trading overview, split into a total block and Hong Kong, US and
 * Shanghai/Shenzhen sections, each fed by its own account bean. One nullable state flow holds the
 * latest bean from updateTradeData; every section derives flows from it, and each flow is exposed
 * to data binding as LiveData. A global hide flag is combined into each section's holdings list,
 * so toggling it re-emits all three lists. Each section also has its own expand flag that click
 * handlers flip. PositionAdapter draws holding rows, shows at most three unless told to show all,
 * and opens a stock detail screen on tap.
 */
package com.priroren.stock.activity.viewmodel

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.activity.service.PercentColorHelper
import com.priroren.stock.activity.service.TjzTradeService
import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.databinding.HeaderAccountHoldingStockBinding
import com.priroren.stock.databinding.ItemAccountHoldingStockBinding
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.TjzAccountStockActivity
import com.priroren.stock.image.basic.ChartDrawUtil
import com.priroren.stock.kotlin.ktx.BindingRecyclerAdapterIniter
import com.priroren.stock.kotlin.ktx.CustomDataBindingHandler
import com.priroren.stock.kotlin.ktx.getContext
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.tool.StringUtil
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * 纯交易总览页 ViewModel。
 * 负责展开控制、分区显隐与分区数据转换，并为适配器提供所需绑定数据。
 */
class TjzTotalTradePageViewModel(app: Application) : AndroidViewModel(app) {
    private val application: Application = app
    /**
     * Koin injection returns a Lazy, so the helper is resolved on the first .value read rather
     * than when the ViewModel is built.
     */
    private val accountServiceLazy: Lazy<PercentColorHelper> =
        org.koin.java.KoinJavaComponent.inject(PercentColorHelper::class.java, null, null)
    private val tradeServiceLazy: Lazy<TjzTradeService> =
        org.koin.java.KoinJavaComponent.inject(TjzTradeService::class.java, null, null)

    /**
     * Reads through the Lazy on every call, so the first colour lookup triggers the injection.
     */
    private fun getAccountService(): PercentColorHelper = accountServiceLazy.value
    val tradeService: TjzTradeService get() = tradeServiceLazy.value

    /**
     * Starts null, and only updateTradeData writes it, so derived flows that filter nulls emit
     * nothing until the first bean arrives.
     */
    private val accountTradeFlow = MutableStateFlow<AllAccountTradeTjzBean?>(null)

    /**
     * asLiveData collects the upstream flow only while the LiveData has active observers.
     */
    private val loadingLive = AccountLoadingFlow(accountTradeFlow).asLiveData()
    fun getLoadingLive(): LiveData<Boolean> = loadingLive

    /**
     * A null bean returns early and keeps the previous data on screen. A bean equal to the current
     * value does not re-emit, because StateFlow drops equal assignments.
     */
    fun updateTradeData(bean: AllAccountTradeTjzBean?) {
        bean ?: return
        accountTradeFlow.value = bean
    }

    // 资产隐藏: masks every amount and every holding row
    private val hideAssetFlow = MutableStateFlow(false)
    /**
     * isHideAsset, isHideAssetViewEntity and getExpandLive all return this same LiveData instance,
     * so they always agree.
     */
    private val hideAssetLive = hideAssetFlow.asLiveData()
    fun isHideAsset(): LiveData<Boolean> = hideAssetLive
    fun isHideAssetViewEntity(): LiveData<Boolean> = hideAssetLive
    fun getExpandLive(): LiveData<Boolean> = hideAssetLive
    /**
     * The icon flow receives the inverted flag, so hide=true reaches MaskIconFlow as false.
     */
    private val hideIconResIdLive = MaskIconFlow(hideAssetFlow.map { !it }).asLiveData()
    fun getHideIconResId(): LiveData<Int> = hideIconResIdLive

    /**
     * Flips the shared hide flag. The View argument is not read. Because the flag feeds every
     * holdings combine, one tap re-emits all three position lists.
     */
    fun changeHideTotalElvStatus(v: View) {
        hideAssetFlow.value = !hideAssetFlow.value
    }

    /**
     * Text colour of masked amounts: the neutral colour of the account service.
     */
    fun getAccountCount(): Int = getAccountService().neutralColor
    /**
     * Both colour getters delegate to getAccountCount, so they return the same neutral colour on
     * each call.
     */
    fun getHideAssetColor(): Int = getAccountCount()
    fun getHiddenAssetColor(): Int = getAccountCount()

    // 总资产
    private val totalAccountFlow = TotalAccountFlow(accountTradeFlow).filterNotNull()
    /**
     * Total values use totalAccountFlow, which has already dropped nulls. The elv flow is filtered
     * again, so a null result from TotalElvFlow leaves the last text in place.
     */
    private val totalElvLive = TotalElvFlow(totalAccountFlow).filterNotNull().asLiveData()
    private val totalProfitLossLive = TotalProfitFlow(totalAccountFlow).asLiveData()
    /**
     * Account name comes from a separate AccountDataFlow view of the same bean, with nulls
     * filtered before naming.
     */
    private val accountNameLive = AccountNameFlow(AccountDataFlow(accountTradeFlow).filterNotNull()).asLiveData()
    fun getTotalElv(): LiveData<String> = totalElvLive
    fun getTotalProfitLoss(): LiveData<Pair<String, Int>> = totalProfitLossLive
    fun getAccountName(): LiveData<String> = accountNameLive

    // 港股
    private val hkAccountFlow = HkStockAccountFlow(accountTradeFlow).filterNotNull()
    /**
     * The section is silent until the Hong Kong account in the bean is non-null. After that,
     * LiveData keeps showing the last value.
     */
    private val hkAccountLive = hkAccountFlow.asLiveData()
    private val hkHeaderNameLive = HkHeaderNameFlow(hkAccountFlow).asLiveData()
    private val hkElvLive = HkElvFlow(hkAccountFlow).asLiveData()
    private val hkProfitLive = HkProfitFlow(hkAccountFlow).filterNotNull().asLiveData()
    private val hkProfitColorLive = HkProfitColorFlow(hkAccountFlow, this).asLiveData()
    private val hkTodayProfitLive = HkTodayProfitFlow(hkAccountFlow).filterNotNull().asLiveData()
    private val hkTodayProfitColorLive = HkTodayProfitColorFlow(hkAccountFlow, this).asLiveData()
    /**
     * combine emits once both inputs have a value and then on each change of either. An account
     * update or a hide toggle rebuilds the list through a fresh HkHoldingHideLambda.
     */
    private val hkHoldingStockLive =
        HkHoldingStockFlow(combine(hkAccountFlow, hideAssetFlow) { account, hide -> HkHoldingHideLambda().create(account, hide) }).asLiveData()
    private val hkDataBigLive = HkDataBigFlow(hkAccountFlow).asLiveData()
    /**
     * Starts collapsed; changeHkAccountExpandStatus flips it.
     */
    private val hkExpandFlow = MutableStateFlow(false)
    private val hkExpandLive = hkExpandFlow.asLiveData()
    private val hkBindingHandler: CustomDataBindingHandler = HkShowAllBindingHandler()

    fun getHkAccountLive(): LiveData<AllAccountTradeTjzBean.DataBean.HkStockAccountBean> = hkAccountLive
    fun getHkHeaderNameViewEntity(): LiveData<String> = hkHeaderNameLive
    fun getHkElvViewEntity(): LiveData<String> = hkElvLive
    fun getHkProfitViewEntity(): LiveData<String> = hkProfitLive
    fun getHkProfitColorViewEntity(): LiveData<Int> = hkProfitColorLive
    fun getHkTodayProfitViewEntity(): LiveData<String> = hkTodayProfitLive
    fun getHkTodayProfitColorViewEntity(): LiveData<Int> = hkTodayProfitColorLive
    fun getHkHoldingStockDatas(): LiveData<List<AllAccountTradeTjzBean.DataBean.PositionListBean>> = hkHoldingStockLive
    fun isHkDataBig(): LiveData<Boolean> = hkDataBigLive
    fun isHkAccoutExpandedViewEntity(): LiveData<Boolean> = hkExpandLive
    fun getHkBindingHandler(): CustomDataBindingHandler = hkBindingHandler

    /**
     * Toggles only the Hong Kong expand flag. The other sections keep their own flags, and the
     * View is not read.
     */
    fun changeHkAccountExpandStatus(v: View) {
        hkExpandFlow.value = !hkExpandFlow.value
    }

    // 美股
    private val usAccountFlow = UsStockAccountFlow(accountTradeFlow).filterNotNull()
    /**
     * The same pattern as Hong Kong, keyed on the US account bean. Unlike Hong Kong, the US profit
     * flows are not filtered for null here.
     */
    private val usAccountLive = usAccountFlow.asLiveData()
    private val usHeaderNameLive = UsHeaderNameFlow(usAccountFlow).asLiveData()
    private val usElvLive = UsElvFlow(usAccountFlow).asLiveData()
    private val usProfitLive = UsProfitFlow(usAccountFlow).asLiveData()
    private val usProfitColorLive = UsProfitColorFlow(usAccountFlow, this).asLiveData()
    private val usTodayProfitLive = UsTodayProfitFlow(usAccountFlow).asLiveData()
    private val usTodayProfitColorLive = UsTodayProfitColorFlow(usAccountFlow, this).asLiveData()
    /**
     * Re-emits on an account update or a hide toggle, in the same way as the Hong Kong list.
     */
    private val usHoldingStockLive = UsHoldingStockFlow(
        combine(usAccountFlow, hideAssetFlow) { account, hide -> UsHoldingHideLambda().create(account, hide) }
    ).asLiveData()
    private val usDataBigLive = UsDataBigFlow(usAccountFlow).asLiveData()
    private val usOpenedLive = UsOpenedFlow(usAccountFlow).asLiveData()
    private val usExpandFlow = MutableStateFlow(false)
    private val usExpandLive = usExpandFlow.asLiveData()
    private val usBindingHandler: CustomDataBindingHandler = UsShowAllBindingHandler()
    /**
     * getShCheckableLive and getShTitleLive below expose these US flows, despite their Sh prefix.
     */
    private val usTradeEnabledLive = UsTradeEnabledFlow(usAccountFlow, this).asLiveData()
    private val usButtonTextLive = UsOpenButtonTextFlow(usAccountFlow).asLiveData()

    fun getUsAccountLive(): LiveData<AllAccountTradeTjzBean.DataBean.UsStockAccountBean> = usAccountLive
    fun getUsHeaderNameViewEntity(): LiveData<String> = usHeaderNameLive
    fun getUsElvViewEntity(): LiveData<String> = usElvLive
    fun getUsProfitViewEntity(): LiveData<String> = usProfitLive
    fun getUsProfitColorViewEntity(): LiveData<Int> = usProfitColorLive
    fun getUsTodayProfitViewEntity(): LiveData<String> = usTodayProfitLive
    fun getUsTodayProfitColorViewEntity(): LiveData<Int> = usTodayProfitColorLive
    fun getUsHoldingStockDatas(): LiveData<List<AllAccountTradeTjzBean.DataBean.PositionListBean>> = usHoldingStockLive
    fun isUsDataBig(): LiveData<Boolean> = usDataBigLive
    fun getUsAccountIsOpenedViewEnvity(): LiveData<Boolean> = usOpenedLive
    fun getUsVisibleLive(): LiveData<Boolean> = usOpenedLive
    fun isUsAccoutExpandedViewEntity(): LiveData<Boolean> = usExpandLive
    fun getUsDataBindingHandler(): CustomDataBindingHandler = usBindingHandler
    /**
     * Returns the same initer as getListAdapterIniter. The getter reads the property at call time,
     * after construction, so the later declaration is already set.
     */
    fun getUsAssetAdapterIniter(): BindingRecyclerAdapterIniter = listAdapterIniter
    // 美股开户按钮
    fun getShCheckableLive(): LiveData<Boolean> = usTradeEnabledLive
    fun getShTitleLive(): LiveData<String> = usButtonTextLive

    /**
     * Flips only the US expand flag.
     */
    fun changeUsAccountExpandStatus(v: View) {
        usExpandFlow.value = !usExpandFlow.value
    }

    // 沪深
    private val shAccountFlow = ShStockAccountFlow(accountTradeFlow).filterNotNull()
    /**
     * The getters below map these flows to differently named accessors. For example,
     * getShAmountLive returns the open-button text, and getShMarketValueLive returns today's
     * profit.
     */
    private val shAccountLive = shAccountFlow.asLiveData()
    private val shOpenedLive = ShOpenedFlow(shAccountFlow).asLiveData()
    private val shTradeEnabledLive = ShTradeEnabledFlow(shAccountFlow, this).asLiveData()
    private val shButtonTextLive = ShOpenButtonTextFlow(shAccountFlow).asLiveData()
    private val shElvLive = ShElvFlow(shAccountFlow).asLiveData()
    private val shHeaderNameLive = ShHeaderNameFlow(shAccountFlow).asLiveData()
    private val shProfitLive = ShProfitFlow(shAccountFlow).asLiveData()
    private val shProfitColorLive = ShProfitColorFlow(shAccountFlow, this).asLiveData()
    private val shTodayProfitLive = ShTodayProfitFlow(shAccountFlow).asLiveData()
    private val shTodayProfitColorLive = ShTodayProfitColorFlow(shAccountFlow, this).asLiveData()
    /**
     * Holdings for this section go through HsHoldingHideLambda and then ShHoldingStockFlow, and
     * rebuild on an account update or a hide toggle.
     */
    private val shPositionsLive = ShHoldingStockFlow(
        combine(shAccountFlow, hideAssetFlow) { account, hide -> HsHoldingHideLambda().create(account, hide) }
    ).asLiveData()
    private val shDataBigLive = ShDataBigFlow(shAccountFlow).asLiveData()
    private val shExpandFlow = MutableStateFlow(false)
    private val shExpandLive = shExpandFlow.asLiveData()
    private val shBindingHandler: CustomDataBindingHandler = ShShowAllBindingHandler()

    fun getShAccountLive(): LiveData<AllAccountTradeTjzBean.DataBean.ShStockAccountBean> = shAccountLive
    fun getShVisibleLive(): LiveData<Boolean> = shOpenedLive
    fun getShSelectedLive(): LiveData<Boolean> = shTradeEnabledLive
    fun getShAmountLive(): LiveData<String> = shButtonTextLive
    fun getShTotalLive(): LiveData<String> = shElvLive
    fun getShCurrencyLive(): LiveData<String> = shHeaderNameLive
    fun getShProfitLive(): LiveData<String> = shProfitLive
    fun getShProfitColorLive(): LiveData<Int> = shProfitColorLive
    fun getShMarketValueLive(): LiveData<String> = shTodayProfitLive
    fun getShColorLive(): LiveData<Int> = shTodayProfitColorLive
    fun getShPositionsLive(): LiveData<List<AllAccountTradeTjzBean.DataBean.PositionListBean>> = shPositionsLive
    fun getShTitleVisibleLive(): LiveData<Boolean> = shDataBigLive
    fun getShExpandLive(): LiveData<Boolean> = shExpandLive
    fun getShBindingHandler(): CustomDataBindingHandler = shBindingHandler

    /**
     * Flips only the Shanghai/Shenzhen expand flag.
     */
    fun changeHsAccountExpandStatus(v: View) {
        shExpandFlow.value = !shExpandFlow.value
    }

    /**
     * Binds holding rows, each with the single item layout. The showAll flag drives both how many
     * rows are counted and where dividers appear.
     */
    class PositionAdapter(context: Context) : BaseInflateAdapter<AllAccountTradeTjzBean.DataBean.PositionListBean>(context) {
        private var showAll = false
        /**
         * A full refresh is needed because the row count and the divider on every row depend on
         * the flag.
         */
        fun setShowAll(show: Boolean) {
            showAll = show
            notifyDataSetChanged()
        }

        override fun resolveItemType(position: Int, item: AllAccountTradeTjzBean.DataBean.PositionListBean): Int {
            return R.layout.item_account_holding_stock
        }

        override fun bindItem(
            holder: BaseViewHolder,
            item: AllAccountTradeTjzBean.DataBean.PositionListBean,
            position: Int,
            viewType: Int
        ) {
            itemCount
            ItemAccountHoldingStockBinding::class.java.getMethod("bind", View::class.java)
            // When no binding is returned, the method exits before setting any row content.
            val b = DataBindingUtil.bind<ItemAccountHoldingStockBinding>(holder.itemView) ?: return
            b.data = item
            
            // 计算盈亏颜色
            val profit = StringUtil.parseDoubleSafe(item.profit)
            // The sign-based colour is computed from the parsed profit. When the row is hidden, it
            // is replaced by the grey skin colour.
            val pc = ChartDrawUtil.getValueColor(profit)
            b.profitColor = if (item.isHide) b.getContext().getSkinColor(R.color.Gray_9B9B9B) else pc
            
            // 计算当前价格及颜色
            b.nowPrice = if (item.isHide) "****" else ChartDrawUtil.stripSignOrDash(item.nowPrice)
            // The colour is taken from the raw price text, while the displayed price has its sign
            // or dash stripped. A hidden row shows "****" in grey.
            val nc = ChartDrawUtil.getColorForText(item.nowPrice)
            b.nowPriceColor = if (item.isHide) b.getContext().getSkinColor(R.color.Gray_9B9B9B) else nc

            val name = item.stockName
            // A name longer than 7 characters drops to 11sp. A null name counts as length 0, so it
            // gets 12sp.
            b.tvStockName.textSize = if ((name?.length ?: 0) > 7) 11f else 12f

            // 市场代码取自 detailMarket
            fun openStockDetail() {
                // The market id is derived from detailMarket, and detailMarket is also passed
                // unchanged to the router.
                val market = StockMarketUtil.getMarketCodeId(item.detailMarket)
                ScreenRouter.openStockQuiet(market, item.innerCode, item.symbol, item.stockName, item.detailMarket, "")
            }
            b.root.setOnClickListener { openStockDetail() }

            // 分隔线按完整数据条数判断
            val total = data.size
            // Dividers use the full data size, not the shown count. Expanded with 5 items, only
            // position 4 lacks one. Collapsed with 2 items, only position 1 lacks one. Collapsed
            // with 3 or more, all shown rows keep one.
            val visible = (if (showAll) (position != total - 1) else (if (total <= 2) position != total - 1 else true))
            b.ivDivider.setVisible(visible)
        }

        override fun getItemCount(): Int {
            val size = super.getItemCount()
            // Collapsed, the count is capped at 3, so 5 items from the base count show 3.
            // Expanded, the cap is Int.MAX_VALUE, so the base count passes unchanged.
            return minOf(size, if (showAll) Int.MAX_VALUE else 3)
        }
    }

    private val listAdapterIniter: BindingRecyclerAdapterIniter = object : BindingRecyclerAdapterIniter {
        // Each call builds a new adapter with its own freshly inflated header, so adapters are not
        // shared between lists.
        override fun createAdapter(context: Context): BaseInflateAdapter<Any> {
            val adapter = PositionAdapter(context)
            val b = HeaderAccountHoldingStockBinding.inflate(LayoutInflater.from(context))
            adapter.addHeaderView(b.root)
            // The cast is unchecked because generics are erased. The adapter still only binds
            // PositionListBean items.
            @Suppress("UNCHECKED_CAST")
            return adapter as BaseInflateAdapter<Any>
        }
    }

    fun getListAdapterIniter(): BindingRecyclerAdapterIniter = listAdapterIniter

    /**
     * The integer passed to start selects the page. This handler passes 1 and openMarketPage2
     * passes 2.
     */
    fun openMarketPage1(v: View) {
        TjzAccountStockActivity.start(v.context, 1)
    }

    fun openMarketPage2(v: View) {
        TjzAccountStockActivity.start(v.context, 2)
    }

    /**
     * Returns false for types 1, 2, 4, 6, 8 and 99, and true for any other value. For example, 3
     * gives true and 8 gives false.
     */
    fun isValidTradeType(type: Int): Boolean = when (type) {
        1 -> false
        2 -> false
        4 -> false
        6 -> false
        8 -> false
        99 -> false
        else -> true
    }
}
