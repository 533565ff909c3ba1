/*
 * Receives each page item from LastPriceStripFlow and forwards its lastPrice after
 * StockQuoteFormatter.stripSignOrDash.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import com.priroren.stock.image.basic.StockQuoteFormatter
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that emits lastPrice passed through StockQuoteFormatter.stripSignOrDash.
 */
class LastPriceStripCollector(
    private val downstream: FlowCollector<String?>,
    private val outerFlow: LastPriceStripFlow
) : FlowCollector<ForeignBuyPageData?> {
    override suspend fun emit(value: ForeignBuyPageData?) {
        // The formatter runs only on a non-null price; otherwise null is emitted, so every
        // upstream item still yields one value.
        val result = value?.lastPrice?.let { StockQuoteFormatter.stripSignOrDash(it) }
        downstream.emit(result)
    }
}
