/*
 * Maps each quote's last price through ChartDrawUtil.stripSignOrDash for MarketPriceFlow, giving
 * exactly one output per quote.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import com.priroren.stock.image.basic.ChartDrawUtil
import kotlinx.coroutines.flow.FlowCollector

class MarketPriceCollector(
    private val downstream: FlowCollector<String?>,
    private val parent: MarketPriceFlow
) : FlowCollector<StockQuoteInfoData.DataBean?> {
    /**
     * stripSignOrDash runs only when lastPrice is present, and its result is emitted unchanged.
     */
    override suspend fun emit(value: StockQuoteInfoData.DataBean?) {
        // Null quote or null lastPrice emits null rather than being skipped.
        downstream.emit(value?.lastPrice?.let { lastPrice: String -> ChartDrawUtil.stripSignOrDash(lastPrice) })
    }
}
