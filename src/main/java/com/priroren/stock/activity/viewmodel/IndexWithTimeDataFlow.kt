/*
 * Turns a flow of index lists into lists of index and time data pairs, keeping input order.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.MarketIndexTimeData.DataBean
import com.priroren.stock.quotes.model.MarketIndexInfo
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector reads viewModel through its owner reference to build its loader.
 */
internal class IndexWithTimeDataFlow(private val upstream: Flow<List<MarketIndexInfo>>, val viewModel: AMarketViewModel) :
    Flow<List<Pair<MarketIndexInfo, DataBean?>>> {
    /**
     * Each collect call creates its own IndexWithTimeDataCollector.
     */
    override suspend fun collect(collector: FlowCollector<List<Pair<MarketIndexInfo, DataBean?>>>) =
        upstream.collect(IndexWithTimeDataCollector(collector, this))
}
