/*
 * Pairs each index in an emitted list with its matching time data, loaded once per list with a one
 * second time limit.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.MarketIndexTimeData.DataBean
import com.priroren.stock.quotes.model.MarketIndexInfo
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull

internal class IndexWithTimeDataCollector(
    private val downstream: FlowCollector<List<Pair<MarketIndexInfo, DataBean?>>>,
    private val owner: IndexWithTimeDataFlow
) : FlowCollector<List<MarketIndexInfo>> {
    override suspend fun emit(value: List<MarketIndexInfo>) {
        // Null when loading takes over 1000 ms, so every pair then gets null data.
        val data = withTimeoutOrNull(1000L, IndexTimeDataLoader(owner.viewModel, value))
        val list = value.map {
            // Substring match on symbol; the first hit wins, and no hit gives null.
            it to data?.data?.firstOrNull { item ->
                item.symbol.contains(it.stockcode)
            }
        }
        downstream.emit(list)
    }
}
