/*
 * Flow wrappers that map quote data to its last price. Each collect hands the downstream collector
 * to a mapper created for that collection. The extension adds a formatted variant for whole quote
 * responses.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.priroren.stock.image.basic.StockQuoteFormatter

@Suppress("UNCHECKED_CAST")
class LastPriceFlow(private val source: Flow<StockQuoteInfoData.DataBean?>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(LastPriceCollector(collector, this))
    }
}

/**
 * 市价
 */
class LastPriceValueFlow(val upstream: Flow<StockQuoteInfoData.DataBean?>) : Flow<Double?> {
    override suspend fun collect(collector: FlowCollector<Double?>) {
        upstream.collect(LastPriceValueCollector(collector, this@LastPriceValueFlow))
    }
}

/**
 * Emits one value per upstream item: null when the quote, its data or its price is null, otherwise
 * the price after StockQuoteFormatter.stripSignOrDash.
 */
fun Flow<StockQuoteInfoData>.lastPrice(): Flow<String?> {
    return QuoteLastPriceFlow(this)
}

private class QuoteLastPriceFlow(private val upstream: Flow<StockQuoteInfoData>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect { value ->
            collector.emit(value?.data?.lastPrice?.let { StockQuoteFormatter.stripSignOrDash(it) })
        }
    }
}
