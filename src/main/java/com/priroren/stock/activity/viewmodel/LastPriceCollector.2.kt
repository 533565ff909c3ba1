package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 市价
 */
class LastPriceCollector(
    val downstream: FlowCollector<Double?>,
    val parent: LastPriceFlow
) : FlowCollector<StockQuoteInfoData.DataBean?> {
    override suspend fun emit(value: StockQuoteInfoData.DataBean?) {
        // Null quote or missing last price passes through as null rather than zero, so absence
        // stays distinguishable.
        downstream.emit(value?.lastPrice?.toDouble())
    }
}
