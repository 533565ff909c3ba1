/*
 * Maps each quote to its lastPrice as a Double, emitting null whenever the quote itself or its
 * lastPrice is null.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 最新价
 */
class PriceCollector(
    val downstream: FlowCollector<Double?>,
    val parent: PriceFlow
) : FlowCollector<StockQuoteInfoData.DataBean?> {
    override suspend fun emit(value: StockQuoteInfoData.DataBean?) {
        downstream.emit(value?.lastPrice?.toDouble())
    }
}
