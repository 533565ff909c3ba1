package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.DetailFiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that transforms DetailFiveData into a Pair of (bid, ask) prices of the first level.
 * Returns a pair where first = bidp, second = askp.
 */
class FiveLevelPriceFlow(
    private val upstream: Flow<DetailFiveData>
) : Flow<Pair<String?, String?>> {
    override suspend fun collect(collector: FlowCollector<Pair<String?, String?>>) {
        // Pairs with null sides still pass through here. PairNonNullFlow is the one that filters
        // those out.
        upstream.collect(FiveLevelPriceCollector(collector, this))
    }
}
