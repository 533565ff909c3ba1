package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps ForeignBuyPageData to the absolute value of its lastPrice as a string,
 * or null when the price is missing or not a number.
 */
class LastPriceAbsFlow(
    private val upstream: Flow<ForeignBuyPageData?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // This is a cold flow, so each collector runs its own upstream collection.
        upstream.collect(LastPriceAbsCollector(collector, this))
    }
}
