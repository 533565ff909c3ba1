package com.priroren.stock.activity.viewmodel

import com.priroren.stock.quotes.model.MarketStock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of MarketStock lists that passes on only non-empty lists
 */
class MarketStockNonEmptyFilterFlow(
    private val upstream: Flow<List<MarketStock>>
) : Flow<List<MarketStock>> {

    /**
     * Wraps the collector on each collection so downstream never receives an empty list.
     */
    override suspend fun collect(collector: FlowCollector<List<MarketStock>>) {
        upstream.collect(MarketStockNonEmptyFilterCollector(collector))
    }
}
