package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import com.priroren.stock.image.basic.StockQuoteFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<StockQuoteInfoData>.lastPrice(): Flow<String?> {
    return LastPriceFlow(this)
}

/**
 * A null response, data or lastPrice emits null instead of being dropped; otherwise the price
 * passes through stripSignOrDash.
 */
private class LastPriceFlow(private val upstream: Flow<StockQuoteInfoData>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect { value ->
            collector.emit(value?.data?.lastPrice?.let { StockQuoteFormatter.stripSignOrDash(it) })
        }
    }
}
