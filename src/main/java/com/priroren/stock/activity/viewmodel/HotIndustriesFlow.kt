/*
 * Exposes a flow of market snapshots as a flow of hot industry lists by routing collection through
 * HotIndustriesCollector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.quotes.model.MarketAEntity
import com.priroren.stock.quotes.model.MarketStock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HotIndustriesFlow(private val upstream: Flow<MarketAEntity>) : Flow<List<MarketStock>?> {
    /**
     * A fresh collector wraps each collect call.
     */
    override suspend fun collect(collector: FlowCollector<List<MarketStock>?>) =
            upstream.collect(HotIndustriesCollector(collector, this))
}
