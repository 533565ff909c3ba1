/*
 * Passes each non-empty MarketStock list straight to the wrapped downstream collector; an empty
 * list produces no emission at all.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.quotes.model.MarketStock
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for MarketStock non-empty filtering logic
 */
class MarketStockNonEmptyFilterCollector(
    private val downstream: FlowCollector<List<MarketStock>>
) : FlowCollector<List<MarketStock>> {

    override suspend fun emit(value: List<MarketStock>) {
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
