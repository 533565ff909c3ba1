package com.priroren.stock.activity.viewmodel

import com.priroren.stock.quotes.model.MarketIndexInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of MarketIndexInfo lists that passes on only lists with at least three entries
 */
class MarketIndexFilterFlow(
    private val upstream: Flow<List<MarketIndexInfo>>
) : Flow<List<MarketIndexInfo>> {

    /**
     * Each collection wraps the downstream collector, so lists with fewer than three entries never
     * reach it.
     */
    override suspend fun collect(collector: FlowCollector<List<MarketIndexInfo>>) {
        upstream.collect(MarketIndexFilterCollector(collector))
    }
}
