package com.priroren.stock.activity.viewmodel

import com.priroren.stock.quotes.model.MarketStock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of MarketStock lists that passes on only non-empty lists
 */
class MarketStockFilterFlow(
    private val upstream: Flow<List<MarketStock>>
) : Flow<List<MarketStock>> {

    /**
     * Each collection wraps the downstream collector so empty lists are skipped.
     */
    override suspend fun collect(collector: FlowCollector<List<MarketStock>>) {
        upstream.collect(MarketStockFilterCollector(collector))
    }
}
