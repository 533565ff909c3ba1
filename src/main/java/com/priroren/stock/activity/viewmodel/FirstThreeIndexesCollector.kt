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
     * subList throws IndexOutOfBoundsException when a list has fewer than three entries, and it
     * returns a view of the list rather than a copy.
     */
    override suspend fun emit(value: List<MarketIndexInfo>) =
        downstream.emit(value.subList(0, 3))
}
