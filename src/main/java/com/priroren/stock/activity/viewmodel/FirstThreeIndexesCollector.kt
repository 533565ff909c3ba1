package com.priroren.stock.activity.viewmodel

import com.priroren.stock.quotes.model.MarketIndexInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only the first three indexes of every upstream list to the downstream collector.
 */
internal class FirstThreeIndexesCollector(
    private val downstream: FlowCollector<List<MarketIndexInfo>>,
    private val owner: FirstThreeIndexesFlow
) : FlowCollector<List<MarketIndexInfo>> {
    /**
     * take forwards lists with fewer than three entries whole, and it returns a copy of the list
     * rather than a view.
     */
    override suspend fun emit(value: List<MarketIndexInfo>) =
        downstream.emit(value.take(3))
}
