/*
 * Passes an upstream flow of index lists through FirstThreeIndexesCollector, so each list reaches
 * the collector cut to its first three entries.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.quotes.model.MarketIndexInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstThreeIndexesFlow(private val upstream: Flow<List<MarketIndexInfo>>) : Flow<List<MarketIndexInfo>> {
    /**
     * Each collect call wraps its own collector.
     */
    override suspend fun collect(collector: FlowCollector<List<MarketIndexInfo>>) =
        upstream.collect(FirstThreeIndexesCollector(collector, this))
}
