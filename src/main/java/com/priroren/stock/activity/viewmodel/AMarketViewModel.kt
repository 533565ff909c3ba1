/*
 * Backs an A-share market screen: on creation it fetches market data once through marketService
 * and stores the result in marketAResult. The index list, the hot concept and industry plates and
 * three ranked stock lists are all derived from that one state flow and exposed as LiveData for
 * binding. Each ranked list combines its own order state flow with the market data through a
 * selector, so changing an order rebuilds both the list and its header icon. Each section also
 * supplies a BindingRecyclerAdapterIniter that builds its adapter, and for plates a three-column
 * grid. openStockDetail hands a stock's codes to ScreenRouter.
 */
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
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.koin.java.KoinJavaComponent.inject

class AMarketViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Each service is resolved lazily from Koin on first access, not when the view model is
     * constructed.
     */
    val marketService: MarketService by inject(MarketService::class.java)
    val stockUtilService: StockValueFormatter by inject(StockValueFormatter::class.java)
    val stockTypeService: StockTypeService by inject(StockTypeService::class.java)

    init {
        // The fetch runs once per view model; its result reaches every section only through
        // marketAResult.
        viewModelScope.coroutine {
            requestData()
        }
    }

    /**
     * Starts in the loading state; the sections below read it through filterOk.
     */
    val marketAResult = MutableStateFlow<RequestResult<MarketAEntity>>(
        RequestResult.loading<MarketAEntity>()
    )

    // Each market index is paired with its intraday time data, or with null when the request
    // takes longer than a second
    val indexList: LiveData<List<Pair<MarketIndexInfo, MarketIndexTimeData.DataBean?>>> =
        IndexWithTimeDataFlow(MarketIndexListFlow(marketAResult.filterOk()).distinctUntilChanged().filterNotNull(), this)
            .asLiveData()

    /**
     * Shared source for the plates and the three ranked lists.
     */
    private val marketA = marketAResult.filterOk()

    // 热门概念: the section shows only when the list has items
    val conceptPlateViewEntity: LiveData<List<MarketStock>> =
        HotConceptsFlow(marketA).distinctUntilChanged().filterNotNull().asLiveData()
    val conceptPlateVisibleViewEntity: LiveData<Boolean> = conceptPlateViewEntity.map { !it.isNullOrEmpty() }
    /**
     * Passes this view model into the adapter; the cast lets the generic binding code hold any
     * adapter type.
     */
    val conceptPlateViewEntityGetAdapterIniter = object : BindingRecyclerAdapterIniter {

        override fun createAdapter(context: Context): BaseInflateAdapter<Any> {
            return ConceptPlateAdapter(this@AMarketViewModel, context) as BaseInflateAdapter<Any>
        }
        override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
            return GridLayoutManager(context, 3)
        }
    }

    // 热门行业
    val industryPlateViewEntity: LiveData<List<MarketStock>> =
        HotIndustriesFlow(marketA).distinctUntilChanged().filterNotNull().asLiveData()
    val industryPlateVisibleViewEntity: LiveData<Boolean> = industryPlateViewEntity.map { !it.isNullOrEmpty() }
    val industryPlateViewEntityGetAdapterIniter = object : BindingRecyclerAdapterIniter {

        override fun createAdapter(context: Context): BaseInflateAdapter<Any> {
            return RankingPlateAdapter(this@AMarketViewModel, context) as BaseInflateAdapter<Any>
        }
        override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
            return GridLayoutManager(context, 3)
        }
    }

    /**
     * A new sort order or a new result each pick the up or down list again; the header icon
     * follows the order.
     */
    val sortOrder = MutableStateFlow(Order.Up)
    /**
     * The selector is the combine transform: toggling sortOrder, for example setting it to
     * sortOrder.value.reverse(), re-runs it with the latest market data, and filterNotNull drops
     * any null selection.
     */
    val aStockAccessViewEntity: LiveData<List<MarketStock>> =
        InnerStockListFlow(combine(sortOrder, marketA, AStockAccessSelector()).filterNotNull()).asLiveData()
    val aStockAccessVisibleViewEntity: LiveData<Boolean> = aStockAccessViewEntity.map { !it.isNullOrEmpty() }
    /**
     * The icon depends on sortOrder alone, so it changes even before any market data arrives.
     */
    val aStockAccessHeaderIconResIdViewEntity: LiveData<Int> = AStockAccessHeaderIconFlow(sortOrder).asLiveData()
    /**
     * Overrides only createAdapter, unlike the plate initers, which also set a three-column grid.
     */
    val aStockAccessViewEntityGetAdapterIniter: BindingRecyclerAdapterIniter =
        object : BindingRecyclerAdapterIniter {
            override fun createAdapter(context: Context): BaseInflateAdapter<Any> {
                return MarketStockRankAdapter(this@AMarketViewModel, context) as BaseInflateAdapter<Any>
            }
        }

    // 换手率
    val riseOrder = MutableStateFlow(Order.Up)
    val aTurnoverRateViewEntity: LiveData<List<MarketStock>> =
        InnerStockListFlow(combine(riseOrder, marketA, TurnoverRateSelector()).filterNotNull()).asLiveData()
    val aTurnoverRateVisibleViewEntity: LiveData<Boolean> = aTurnoverRateViewEntity.map { !it.isNullOrEmpty() }
    val aTurnoverRateHeaderIconResIdViewEntity: LiveData<Int> = ATurnoverRateHeaderIconFlow(riseOrder).asLiveData()
    val aTurnoverRateViewEntityGetAdapterIniter: BindingRecyclerAdapterIniter =
        object : BindingRecyclerAdapterIniter {
            override fun createAdapter(context: Context): BaseInflateAdapter<Any> {
                return MarketStockAdapter(this@AMarketViewModel, context) as BaseInflateAdapter<Any>
            }
        }

    // 涨速
    val fallOrder = MutableStateFlow(Order.Up)
    val speedUpViewEntity: LiveData<List<MarketStock>> =
        InnerStockListFlow(combine(fallOrder, marketA, SpeedUpSelector()).filterNotNull()).asLiveData()
    val speedUpVisibleViewEntity: LiveData<Boolean> = speedUpViewEntity.map { !it.isNullOrEmpty() }
    val speedUpHeaderIconResIdViewEntity: LiveData<Int> = SpeedUpHeaderIconFlow(fallOrder).asLiveData()
    val speedUpViewEntityGetAdapterIniter: BindingRecyclerAdapterIniter =
        object : BindingRecyclerAdapterIniter {
            override fun createAdapter(context: Context): BaseInflateAdapter<Any> {
                return MarketStockRateAdapter(this@AMarketViewModel, context) as BaseInflateAdapter<Any>
            }
        }

    /**
     * Suspends for the service call, then publishes the result; MutableStateFlow.tryEmit always
     * succeeds, so this returns true, though a result equal to the current one notifies no
     * collector.
     */
    suspend fun requestData(): Boolean {
        val marketReq = marketService.requestAMarketData()
        return marketAResult.tryEmit(marketReq)
    }

    /**
     * Maps the market string to its code id with StockMarketUtil and passes it together with the
     * raw codes, name and market to ScreenRouter.
     */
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
     * Declared as a member extension, so it is callable only where this view model is in scope.
     */
    fun Context.startActivityWithRequest(
        cls: Class<*>?,
        request: ActivityRequestContext?
    ) {
        val intent = Intent()
        // With a null request the intent carries no extras; otherwise the request travels as a
        // Serializable under "initRequest".
        if (request != null) {
            val bundle = Bundle()
            bundle.putSerializable("initRequest", request)
            intent.putExtras(bundle)
        }
        // A null cls throws NullPointerException here, before anything starts.
        intent.setClass(this, cls!!)
        startActivity(intent)
    }

    /**
     * Up has value 0 and Down 1; reverse flips between them, so applying it twice returns the
     * original order.
     */
    enum class Order(val value: Int) {
        Up(0), Down(1);

        fun reverse(): Order = when (this) {
            Up -> Down
            Down -> Up
        }
    }

}

// Sorts by the numeric price, ignoring a leading "+" sign
private fun List<MarketStock>.sortedByPrice(positiveFirst: Boolean) = sortedByDescending {
    // Stripping "+" lets "+1.25" parse as 1.25; text that does not parse gives null.
    val price = it.nowv.replace("+", "").toDoubleOrNull()
    // For prices "+2", "-1", "x": with positiveFirst the keys are 2, -1 and null, ordered +2, -1,
    // x, since nulls sort last when descending. Without it the keys are -2, 1 and -0.0, ordered
    // -1, x, +2.
    if (positiveFirst) price else -(price ?: 0.0)
}
