package com.priroren.stock.activity.viewmodel

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.chad.library.a.a.e_2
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
import com.priroren.stock.kotlin.ktx.distinctUntilChangedByJson
import com.priroren.stock.kotlin.ktx.getContext
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.tool.StringUtil
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * 纯交易总览页 ViewModel。
 * 负责展开控制、分区显隐与分区数据转换，并为适配器提供所需绑定数据。
 */
class TjzTotalTradePageViewModel(app: Application) : AndroidViewModel(app) {
    private val application: Application = app
    private val accountServiceLazy: Lazy<PercentColorHelper> =
        e.c.c.a.e(PercentColorHelper::class.java, null, null)
    private val tradeServiceLazy: Lazy<TjzTradeService> =
        e.c.c.a.e(TjzTradeService::class.java, null, null)

    private fun getAccountService(): PercentColorHelper = accountServiceLazy.value
    private fun getTradeService(): TjzTradeService = tradeServiceLazy.value

    /**
     * Single source for every section below. It starts as null so the page shows its loading state
     * until the first bean arrives.
     */
    private val accountTradeFlow = MutableStateFlow<AllAccountTradeTjzBean?>(null)

    /**
     * Only the very first state is null, because updateTradeData ignores null. Loading therefore
     * turns false once and never returns to true.
     */
    private val loadingLive =
        accountTradeFlow.map { it == null }.asLiveData()

    /**
     * A bean with a null title does not clear the shown title. The previous value stays.
     */
    private val titleLive =
        accountTradeFlow.map { it?.title }.filterNotNull().asLiveData()

    private val expandFlow = MutableStateFlow(false)

    /**
     * Takes only index 0 of the total list. A missing list or entry emits nothing, and an empty
     * string is shown as "--".
     */
    private val totalAssetFlow: Flow<String> = accountTradeFlow
        .map { it?.getTotalExchangeRate()?.getOrNull(0) }
        .filterNotNull()
        .map { if (it.isEmpty()) "--" else it }

    private val summaryLive = combine(totalAssetFlow, expandFlow) { total, expand ->
        // 开关打开时以星号遮盖总资产
        if (expand) "****" else total
    }.asLiveData()

    private val expandLive = expandFlow.asLiveData()

    private val expandIconLive =
        expandFlow.map { if (it) R.drawable.line_shouqi else R.drawable.line_zhankai }
            .asLiveData()

    /**
     * A missing description becomes "" and a missing type becomes 0, so observers always get both
     * halves of the pair.
     */
    private val tradeTypeLive: LiveData<Pair<String, Int>> =
        accountTradeFlow
            .map { it?.tradeTypeInfo }
            .filterNotNull()
            .map { dto -> (dto.tradeTypeDesc ?: "") to (dto.tradeType ?: 0) }
            .asLiveData()

    /**
     * Sections without an HK account emit nothing, so their LiveData keep the last value instead
     * of resetting.
     */
    private val hkAccountFlow = accountTradeFlow.map { it?.hkStockAccount }.filterNotNull()

    /**
     * The index comes from the bean. An index outside the list, or an empty entry, falls back to
     * "--" instead of throwing.
     */
    private val hkTotalLive = hkAccountFlow.map {
        val idx = it.selectedCurrencyIndex
        it.totalExchangeRate?.getOrNull(idx)?.takeIf { s -> s.isNotEmpty() } ?: "--"
    }.asLiveData()

    private val hkCurrencyLive = hkAccountFlow.map {
        it.currencyTypeList?.getOrNull(it.selectedCurrencyIndex)?.takeIf { s -> s.isNotEmpty() } ?: ""
    }.asLiveData()
    
    private val hkMarketValueLive = hkAccountFlow.map { it.totalPositionExchangeRate?.getOrNull(it.selectedCurrencyIndex) ?: "--" }.asLiveData()
    
    /**
     * When the index is out of range, getColor receives null, while the text beside it shows "--".
     */
    private val hkColorLive = hkAccountFlow.map {
        getTradeService().getColor(it.totalPositionExchangeRate?.getOrNull(it.selectedCurrencyIndex))
    }.asLiveData()
    
    private val hkProfitLive = hkAccountFlow.map {
        it.profitExchangeRate?.getOrNull(it.selectedCurrencyIndex) ?: "--"
    }.asLiveData()
    
    private val hkProfitColorLive = hkAccountFlow.map {
        getTradeService().getColor(it.profitExchangeRate?.getOrNull(it.selectedCurrencyIndex))
    }.asLiveData()

    /**
     * The shared expandFlow drives this list. Collapsed keeps the first two positions; expanded
     * keeps all of them.
     */
    private val hkPositionsSource: Flow<List<AllAccountTradeTjzBean.DataBean.PositionListBean>> =
        combine(hkAccountFlow, expandFlow) { account, expand ->
            val list = account.positionList.orEmpty()
            if (expand) list else list.take(2)
        }
    private val hkPositionsLive = hkPositionsSource.asLiveData()

    // 港股仓位展开状态
    private val hkExpandFlow = MutableStateFlow(false)
    private val hkExpandLive = hkExpandFlow.asLiveData()

    /**
     * Visibility comes straight from hkStockAccountIsNull, with no inversion here.
     */
    private val hkVisibleLive = hkAccountFlow.map { it.hkStockAccountIsNull }.asLiveData()

    private val hkBindingHandler: CustomDataBindingHandler = object : CustomDataBindingHandler() {}

    private val hkAccountLive = hkAccountFlow.asLiveData()

    /**
     * Adapter for holding rows. showAll caps how many rows it reports, independently of how the
     * list was trimmed upstream.
     */
    private class PositionAdapter(context: Context) : BaseInflateAdapter<AllAccountTradeTjzBean.DataBean.PositionListBean>(context) {
        private var showAll = false
        // Changes the row cap, so the whole list is refreshed rather than single items.
        fun setShowAll(show: Boolean) {
            showAll = show
            notifyDataSetChanged()
        }

        override fun resolveItemType(position: Int, item: AllAccountTradeTjzBean.DataBean.PositionListBean): Int {
            return R.layout.item_account_holding_stock
        }

        override fun bindItem(
            holder: e_2,
            item: AllAccountTradeTjzBean.DataBean.PositionListBean,
            position: Int,
            viewType: Int
        ) {
            itemCount
            ItemAccountHoldingStockBinding::class.java.getMethod("bind", View::class.java)
            val b = DataBindingUtil.bind<ItemAccountHoldingStockBinding>(holder.itemView) ?: return
            b.data = item
            
            // 计算盈亏颜色
            val profit = StringUtil.parseDoubleSafe(item.profit)
            val pc = ChartDrawUtil.getValueColor(profit)
            // Hidden positions use the skin gray instead of the profit-based color, so a sign
            // cannot be inferred from color.
            b.profitColor = if (item.isHide) b.getContext().getSkinColor(R.color.Gray_9B9B9B) else pc
            
            // 计算当前价格及颜色
            b.nowPrice = if (item.isHide) "****" else ChartDrawUtil.stripSignOrDash(item.nowPrice)
            val nc = ChartDrawUtil.getColorForText(item.nowPrice)
            b.nowPriceColor = if (item.isHide) b.getContext().getSkinColor(R.color.Gray_9B9B9B) else nc

            val name = item.stockName
            // Names longer than 7 characters drop to 11sp. For example, an 8-character name gets
            // 11f and a 7-character name gets 12f.
            b.tvStockName.textSize = if ((name?.length ?: 0) > 7) 11f else 12f

            // 市场代码取自 detailMarket
            fun openStockDetail() {
                // The market id is derived from detailMarket, and the same detailMarket is also
                // passed through to the router.
                val market = StockMarketUtil.getMarketCodeId(item.detailMarket)
                ScreenRouter.openStockQuiet(market, item.innerCode, item.symbol, item.stockName, item.detailMarket, "")
            }
            b.root.setOnClickListener { openStockDetail() }

            // 分隔线按完整数据条数判断
            val total = A?.size ?: 0
            val visible = (if (showAll) (position != total - 1) else (if (total <= 2) position != total - 1 else true))
            b.ivDivider.setVisible(visible)
        }

        // Without showAll, at most 3 rows are reported even if more data is present. For example,
        // 5 items give 3 and 2 items give 2.
        override fun getItemCount(): Int {
            val size = super.getItemCount()
            return minOf(size, if (showAll) Int.MAX_VALUE else 3)
        }
    }

    /**
     * Each created adapter gets its own freshly inflated header view. The unchecked cast is needed
     * because the initer API is typed to Any.
     */
    private val listAdapterIniter: BindingRecyclerAdapterIniter = object : BindingRecyclerAdapterIniter {
        override fun createAdapter(context: Context): BaseInflateAdapter<Any> {
            val adapter = PositionAdapter(context)
            val b = HeaderAccountHoldingStockBinding.inflate(LayoutInflater.from(context))
            adapter.l(b.root)
            @Suppress("UNCHECKED_CAST")
            return adapter as BaseInflateAdapter<Any>
        }
    }

    fun getListAdapterIniter(): BindingRecyclerAdapterIniter = listAdapterIniter

    fun getTitleLive(): LiveData<String> = titleLive
    fun getLoadingLive(): LiveData<Boolean> = loadingLive
    fun getSummaryLive(): LiveData<String> = summaryLive
    fun getExpandLive(): LiveData<Boolean> = expandLive
    fun getExpandIconLive(): LiveData<Int> = expandIconLive
    fun getTradeTypeLive(): LiveData<Pair<String, Int>> = tradeTypeLive
    
    /**
     * A null bean is dropped, so the last good data keeps showing. StateFlow also skips a bean
     * equal to the current one.
     */
    fun updateTradeData(bean: AllAccountTradeTjzBean?) {
        bean ?: return
        accountTradeFlow.value = bean
    }

    fun getHkTotalLive(): LiveData<String> = hkTotalLive
    
    fun getHkPositionsLive(): LiveData<List<AllAccountTradeTjzBean.DataBean.PositionListBean>> = hkPositionsLive
    fun getHkVisibleLive(): LiveData<Boolean> = hkVisibleLive
    
    fun getHkCurrencyLive(): LiveData<String> = hkCurrencyLive
    fun getHkMarketValueLive(): LiveData<String> = hkMarketValueLive
    fun getHkColorLive(): LiveData<Int> = hkColorLive
    fun getHkProfitLive(): LiveData<String> = hkProfitLive
    fun getHkProfitColorLive(): LiveData<Int> = hkProfitColorLive
    
    /**
     * Returns the neutral color from the account service, despite the method name.
     */
    fun getAccountCount(): Int = getAccountService().getNeutralColor()
    fun getHkBindingHandler(): CustomDataBindingHandler = hkBindingHandler
    fun getHkAccountLive(): LiveData<AllAccountTradeTjzBean.DataBean.HkStockAccountBean> = hkAccountLive
    fun getHkExpandLive(): LiveData<Boolean> = hkExpandLive

    /**
     * Flips only the HK flag. The position lists themselves follow expandFlow, not this flag.
     */
    fun toggleHkExpand(v: View) {
        hkExpandFlow.value = !hkExpandFlow.value
    }

    private val usAccountFlow = accountTradeFlow.map { it?.usStockAccount }.filterNotNull()
    private val usVisibleLive = usAccountFlow.map { it.showUs }.asLiveData()
    
    private val usTotalLive = usAccountFlow.map {
        val idx = it.selectedCurrencyIndex
        it.totalExchangeRate?.getOrNull(idx)?.takeIf { s -> s.isNotEmpty() } ?: "--"
    }.asLiveData()

    private val usCurrencyLive = usAccountFlow.map {
        it.currencyTypeList?.getOrNull(it.selectedCurrencyIndex)?.takeIf { s -> s.isNotEmpty() } ?: ""
    }.asLiveData()
    
    private val usMarketValueLive = usAccountFlow.map {
        it.totalPositionExchangeRate?.getOrNull(it.selectedCurrencyIndex) ?: "--"
    }.asLiveData()
    
    private val usColorLive = usAccountFlow.map {
        getTradeService().getColor(it.totalPositionExchangeRate?.getOrNull(it.selectedCurrencyIndex))
    }.asLiveData()
    
    private val usProfitLive = usAccountFlow.map {
        it.profitExchangeRate?.getOrNull(it.selectedCurrencyIndex) ?: "--"
    }.asLiveData()
    
    private val usProfitColorLive = usAccountFlow.map {
        getTradeService().getColor(it.profitExchangeRate?.getOrNull(it.selectedCurrencyIndex))
    }.asLiveData()
    /**
     * Unlike the HK list, the US and SH lists only re-emit when their JSON form changes.
     * Rebuilding an identical list does not refresh the adapter.
     */
    private val usPositionsSource = combine(usAccountFlow, expandFlow) { account, expand ->
        if (expand) account.positionList.orEmpty() else account.positionList.orEmpty().take(2)
    }.distinctUntilChangedByJson()
    private val usPositionsLive = usPositionsSource.asLiveData()
    
    private val usExpandFlow = MutableStateFlow(false)
    private val usExpandLive = usExpandFlow.asLiveData()
    /**
     * Fed by the same showUs field as usVisibleLive, so title and section always agree.
     */
    private val usTitleVisibleLive = usAccountFlow.map { it.showUs }.asLiveData()

    private val usBindingHandler: CustomDataBindingHandler = object : CustomDataBindingHandler() {}

    private val usAccountLive = usAccountFlow.asLiveData()

    fun getUsVisibleLive(): LiveData<Boolean> = usVisibleLive
    fun getUsTotalLive(): LiveData<String> = usTotalLive
    fun getUsPositionsLive(): LiveData<List<AllAccountTradeTjzBean.DataBean.PositionListBean>> = usPositionsLive
    fun getUsMarketValueLive(): LiveData<String> = usMarketValueLive
    fun getUsColorLive(): LiveData<Int> = usColorLive
    fun getUsCurrencyLive(): LiveData<String> = usCurrencyLive
    fun getUsProfitLive(): LiveData<String> = usProfitLive
    fun getUsProfitColorLive(): LiveData<Int> = usProfitColorLive
    fun getUsBindingHandler(): CustomDataBindingHandler = usBindingHandler
    fun getUsAccountLive(): LiveData<AllAccountTradeTjzBean.DataBean.UsStockAccountBean> = usAccountLive
    
    fun getUsExpandLive(): LiveData<Boolean> = usExpandLive
    fun getUsTitleVisibleLive(): LiveData<Boolean> = usTitleVisibleLive

    private val shAccountFlow = accountTradeFlow.map { it?.shStockAccount }.filterNotNull()
    private val shVisibleLive = shAccountFlow.map { it.show }.asLiveData()
    
    private val shTotalLive = shAccountFlow.map {
        val idx = it.selectedCurrencyIndex
        it.totalExchangeRate?.getOrNull(idx)?.takeIf { s -> s.isNotEmpty() } ?: "--"
    }.asLiveData()

    private val shCurrencyLive = shAccountFlow.map {
        it.currencyTypeList?.getOrNull(it.selectedCurrencyIndex)?.takeIf { s -> s.isNotEmpty() } ?: ""
    }.asLiveData()
    
    private val shMarketValueLive = shAccountFlow.map {
        it.totalPositionExchangeRate?.getOrNull(it.selectedCurrencyIndex) ?: "--"
    }.asLiveData()
    
    private val shColorLive = shAccountFlow.map {
        getTradeService().getColor(it.totalPositionExchangeRate?.getOrNull(it.selectedCurrencyIndex))
    }.asLiveData()
    
    private val shProfitLive = shAccountFlow.map {
        it.profitExchangeRate?.getOrNull(it.selectedCurrencyIndex) ?: "--"
    }.asLiveData()
    
    private val shProfitColorLive = shAccountFlow.map {
        getTradeService().getColor(it.profitExchangeRate?.getOrNull(it.selectedCurrencyIndex))
    }.asLiveData()
    private val shPositionsSource = combine(shAccountFlow, expandFlow) { account, expand ->
        if (expand) account.positionList.orEmpty() else account.positionList.orEmpty().take(2)
    }.distinctUntilChangedByJson()
    private val shPositionsLive = shPositionsSource.asLiveData()
    
    private val shExpandFlow = MutableStateFlow(false)
    private val shExpandLive = shExpandFlow.asLiveData()
    private val shTitleVisibleLive = shAccountFlow.map { it.show }.asLiveData()

    private val shBindingHandler: CustomDataBindingHandler = object : CustomDataBindingHandler() {}

    private val shAccountLive = shAccountFlow.asLiveData()
    /**
     * These SH fields only update while show is false. While show is true they keep their last
     * emitted value.
     */
    private val shCheckableLive =
        shAccountFlow.filter { !it.show }.map { it.checkable && isValidTradeType(it.tradeType) }.asLiveData()
    private val shTitleLive = shAccountFlow.filter { !it.show }.map { it.shstockTitle }.asLiveData()
    /**
     * Checked state also requires a valid trade type, so an ineligible type can never appear
     * selected.
     */
    private val shSelectedLive = shAccountFlow.filter { !it.show }
        .map { it.checktimeRound?.checked == true && isValidTradeType(it.tradeType) }.asLiveData()
    private val shAmountLive = shAccountFlow.filter { !it.show }.map { it.checktimeRound?.timeDesc.orEmpty() }.asLiveData()

    fun getShVisibleLive(): LiveData<Boolean> = shVisibleLive
    fun getShCheckableLive(): LiveData<Boolean> = shCheckableLive
    fun getShTitleLive(): LiveData<String> = shTitleLive
    fun getShSelectedLive(): LiveData<Boolean> = shSelectedLive
    fun getShAmountLive(): LiveData<String> = shAmountLive
    fun getShTotalLive(): LiveData<String> = shTotalLive
    fun getShPositionsLive(): LiveData<List<AllAccountTradeTjzBean.DataBean.PositionListBean>> = shPositionsLive
    
    fun getShMarketValueLive(): LiveData<String> = shMarketValueLive
    fun getShColorLive(): LiveData<Int> = shColorLive
    fun getShCurrencyLive(): LiveData<String> = shCurrencyLive
    fun getShProfitLive(): LiveData<String> = shProfitLive
    fun getShProfitColorLive(): LiveData<Int> = shProfitColorLive
    fun getShBindingHandler(): CustomDataBindingHandler = shBindingHandler
    fun getShAccountLive(): LiveData<AllAccountTradeTjzBean.DataBean.ShStockAccountBean> = shAccountLive
    fun getShExpandLive(): LiveData<Boolean> = shExpandLive
    fun getShTitleVisibleLive(): LiveData<Boolean> = shTitleVisibleLive

    /**
     * The integer passed to start26 selects the page. This handler passes 1 and openMarketPage2
     * passes 2.
     */
    fun openMarketPage1(v: View) {
        TjzAccountStockActivity.start26(v.context, 1)
    }

    fun toggleUsExpand(v: View) {
        usExpandFlow.value = !(usExpandFlow.value ?: false)
    }

    fun openMarketPage2(v: View) {
        TjzAccountStockActivity.start26(v.context, 2)
    }

    fun toggleShExpand(v: View) {
        shExpandFlow.value = !(shExpandFlow.value ?: false)
    }

    /**
     * Shared by the summary mask and all position lists. Toggling it both masks the total and
     * changes how many rows every section shows.
     */
    fun toggleExpand(v: View) {
        expandFlow.value = !(expandFlow.value ?: false)

    }

    /**
     * Types 1, 2, 4, 6, 8 and 99 disable SH checking. Every other value, including 0 from a
     * missing type, allows it.
     */
    private fun isValidTradeType(type: Int): Boolean = when (type) {
        1 -> false
        2 -> false
        4 -> false
        6 -> false
        8 -> false
        99 -> false
        else -> true
    }
}
