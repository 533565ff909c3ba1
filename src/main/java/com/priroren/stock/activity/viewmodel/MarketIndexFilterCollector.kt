package com.priroren.stock.activity.viewmodel

import com.priroren.stock.quotes.model.MarketIndexInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for MarketIndexInfo filtering logic
 */
class MarketIndexFilterCollector(
    private val downstream: FlowCollector<List<MarketIndexInfo>>
) : FlowCollector<List<MarketIndexInfo>> {

    /**
     * Lists of size zero, one or two are dropped silently; nothing is emitted for them and no
     * error is raised.
     */
    override suspend fun emit(value: List<MarketIndexInfo>) {
        // Filter out lists with less than 3 items
        if (value.size >= 3) {
            downstream.emit(value)
        }
    }
}
