/*
 * Two collectors that take the last price out of each quote bean: one forwards the raw string and
 * the other parses it to a Double.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class LastPriceCollector(
    private val downstream: FlowCollector<String?>,
    private val owner: LastPriceFlow,
) : FlowCollector<StockQuoteInfoData.DataBean?> {
    override suspend fun emit(value: StockQuoteInfoData.DataBean?) {
        downstream.emit(value?.lastPrice)
    }
}

/**
 * 市价
 */
class LastPriceValueCollector(
    val downstream: FlowCollector<Double?>,
    val parent: LastPriceValueFlow
) : FlowCollector<StockQuoteInfoData.DataBean?> {
    override suspend fun emit(value: StockQuoteInfoData.DataBean?) {
        // A null bean, a null price or text that is not a number all give null.
        downstream.emit(value?.lastPrice?.toDoubleOrNull())
    }
}
