/*
 * Forwards each MarketStock list to the wrapped downstream collector unchanged, except empty
 * lists, which are dropped with no emission.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.quotes.model.MarketStock
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for MarketStock filtering logic
 */
class MarketStockFilterCollector(
    private val downstream: FlowCollector<List<MarketStock>>
) : FlowCollector<List<MarketStock>> {

    override suspend fun emit(value: List<MarketStock>) {
        // Filter out empty lists
        if (value.isNotEmpty()) {
            // Suspends until downstream has handled the list.
            downstream.emit(value)
        }
    }
}
