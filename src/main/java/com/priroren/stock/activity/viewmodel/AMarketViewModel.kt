package com.priroren.stock.activity.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priroren.stock.activity.basic.ActivityRequestContext
import com.priroren.stock.activity.service.MarketService
import com.priroren.stock.activity.service.StockTypeService
import com.priroren.stock.activity.service.StockValueFormatter
import com.priroren.stock.data.entity.MarketIndexTimeData
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.kotlin.ktx.BindingRecyclerAdapterIniter
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.filterOk
import com.priroren.stock.quotes.model.MarketAEntity
import com.priroren.stock.quotes.model.MarketIndexInfo
import com.priroren.stock.quotes.model.MarketStock
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import org.koin.java.KoinJavaComponent.inject

/**
 * Screen model for the A-share market page: a single market request feeds every section, and each
 * section is derived from marketAResult.
 */
class AMarketViewModel(app: Application) : AndroidViewModel(app) {
    val marketService: MarketService by inject(MarketService::class.java)
    val stockUtilService: StockValueFormatter by inject(StockValueFormatter::class.java)
    val stockTypeService: StockTypeService by inject(StockTypeService::class.java)

    init {
        // The first request starts as soon as the model is created, so observers see the loading
        // state and then the first result.
        viewModelScope.coroutine {
            requestData()
        }
    }

    /**
     * Starts in the loading state, so filterOk() holds the derived lists back until a successful
     * result arrives.
     */
    val marketAResult = MutableStateFlow(
        RequestResult.loading<MarketAEntity>()
    )

    // Each market index is paired with its intraday time data; indexes without data are dropped
    val indexList: LiveData<List<Pair<MarketIndexInfo, MarketIndexTimeData.DataBean>>> =
        marketAResult.filterOk()
            .map { it.marketIndexs }
            .distinctUntilChanged()
            .filter { !it.isNullOrEmpty() }
            .map { list -> list.filter { index -> index.url != null } }
            .map { list ->
                list.mapNotNull { index ->
                    val data = runCatching {
                        // Each index with a url costs one extra request, run one after another
                        // inside the map step; a failed request drops only that index.
                        marketService.requestMarketIndexTimeData(
                            type = index.url,
                            mk = 1
                        ).dataBean
                    }
                    // Only a successful response keeps the index; a failure yields null and
                    // mapNotNull leaves that index out.
                    data.getOrNull()?.let { bean -> index to bean }
                }
            }
            .asLiveData()

    /**
     * A null concept list is filtered out, so topStocksEmpty is true only for an empty list, never
     * for a missing one.
     */
    val topStocks = marketAResult.filterOk()
        .map { it.concept1DayTops }
        .distinctUntilChanged()
        .filter { it != null }
        .asLiveData()
    val topStocksEmpty = topStocks.map { it.isNullOrEmpty() }
    val topStocksAdapterIniter = object : BindingRecyclerAdapterIniter {

        override fun createAdapter(context: Context): BaseInflateAdapter<Any> {
            return ConceptPlateAdapter(this@AMarketViewModel, context) as BaseInflateAdapter<Any>
        }
        override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
            // Three plate cells per row.
            return GridLayoutManager(context, 3)
        }
    }


    val bottomStocks = marketAResult.filterOk()
        .map { it.industry1DayTops }
        .distinctUntilChanged()
        .filter { it != null }
        .asLiveData()
    val bottomStocksEmpty = bottomStocks.map { it.isNullOrEmpty() }
    val bottomStocksAdapterIniter = object : BindingRecyclerAdapterIniter {

        override fun createAdapter(context: Context): BaseInflateAdapter<Any> {
            return RankingPlateAdapter(this@AMarketViewModel, context) as BaseInflateAdapter<Any>
        }
        override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
            return GridLayoutManager(context, 3)
        }
    }

    val sortOrder = MutableStateFlow(Order.Up)
    /**
     * A new sort order or a new result each trigger a sort; distinctUntilChanged skips a sort when
     * both the list and the order are equal to the last pair.
     */
    val sortedStocks =
        combine(sortOrder, marketAResult.filterOk()) { order, data -> data.tops to order }
            .distinctUntilChanged()
            .map { (list, order) -> list.sortedByPrice(order == Order.Up) }
            .asLiveData()
    val sortedStocksEmpty = sortedStocks.map { it.isNullOrEmpty() }
    /**
     * Exposes the order as its Int value, 0 for Up and 1 for Down.
     */
    val sortOrderValue = sortOrder.map { it.value }.asLiveData()

    val riseOrder = MutableStateFlow(Order.Up)
    val riseStocks =
        combine(riseOrder, marketAResult.filterOk()) { order, data -> data.rises to order }
            .distinctUntilChanged()
            .map { (list, order) -> list.sortedByPrice(order == Order.Up) }
            .asLiveData()
    val riseStocksEmpty = riseStocks.map { it.isNullOrEmpty() }
    val riseOrderValue = riseOrder.map { it.value }.asLiveData()

    val fallOrder = MutableStateFlow(Order.Up)
    val fallStocks =
        combine(fallOrder, marketAResult.filterOk()) { order, data -> data.dropFaster to order }
            .distinctUntilChanged()
            .map { (list, order) -> list.sortedByPrice(order == Order.Up) }
            .asLiveData()
    val fallStocksEmpty = fallStocks.map { it.isNullOrEmpty() }
    val fallOrderValue = fallOrder.map { it.value }.asLiveData()

    val stockAdapterIniter: BindingRecyclerAdapterIniter =
        object : BindingRecyclerAdapterIniter {
            override fun createAdapter(context: Context): BaseInflateAdapter<Any> {
                return MarketStockAdapter(this@AMarketViewModel, context) as BaseInflateAdapter<Any>
            }
        }

    val fallAdapterIniter: BindingRecyclerAdapterIniter =
        object : BindingRecyclerAdapterIniter {
            override fun createAdapter(context: Context): BaseInflateAdapter<Any> {
                return MarketStockRateAdapter(this@AMarketViewModel, context) as BaseInflateAdapter<Any>
            }
        }

    val stockRankAdapterIniter: BindingRecyclerAdapterIniter =
        object : BindingRecyclerAdapterIniter {
            override fun createAdapter(context: Context): BaseInflateAdapter<Any> {
                return MarketStockRankAdapter(this@AMarketViewModel, context) as BaseInflateAdapter<Any>
            }
        }

    suspend fun requestData(): Boolean {
        val marketReq = marketService.requestAMarketData()
        // tryEmit on a MutableStateFlow never suspends and always returns true; an equal result is
        // not emitted again.
        return marketAResult.tryEmit(marketReq)
    }

    fun openStockDetail(market: String?, innerCode: String?, code: String?, name: String?) {
        ScreenRouter.openStockIfValid(
            StockMarketUtil.getMarketCodeId(market),
            innerCode,
            code,
            name,
            market
        )
    }

    /**
     * The request, when given, travels in the extras under "initRequest"; cls must not be null or
     * this throws.
     */
    fun Context.startActivityWithRequest(
        cls: Class<*>?,
        request: ActivityRequestContext?
    ) {
        val intent = Intent()
        if (request != null) {
            val bundle = Bundle()
            bundle.putSerializable("initRequest", request)
            intent.putExtras(bundle)
        }
        intent.setClass(this, cls!!)
        startActivity(intent)
    }

    enum class Order(val value: Int) {
        Up(0), Down(1);

        /**
         * Flips the order so the same sort can toggle between ascending and descending.
         */
        fun reverse(): Order = when (this) {
            Up -> Down
            Down -> Up
        }
    }

}

// Sorts by the numeric price, ignoring a leading "+" sign
private fun List<MarketStock>.sortedByPrice(positiveFirst: Boolean) = sortedByDescending {
    // "+1.5" parses as 1.5; text that fails to parse gives null.
    val price = it.nowv.replace("+", "").toDoubleOrNull()
    // In descending order a price of 3.0 comes before 1.0; negating the price reverses this. When
    // negated, an unparsable price counts as 0.0.
    if (positiveFirst) price else -(price ?: 0.0)
}
