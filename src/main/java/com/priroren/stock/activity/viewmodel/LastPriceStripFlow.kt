package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps ForeignBuyPageData to its lastPrice passed through
 * StockQuoteFormatter.stripSignOrDash, or null when there is no price.
 */
class LastPriceStripFlow(
    private val upstream: Flow<ForeignBuyPageData?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // This is a cold flow, so every collect call subscribes to upstream again.
        upstream.collect(LastPriceStripCollector(collector, this))
    }
}
