package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class LastPriceFlow(private val source: Flow<StockQuoteInfoData.DataBean?>) :
    Flow<String?> {
    /**
     * Maps each quote bean to its last price; a null bean passes through as a null price.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(LastPriceCollector(collector, this))
    }
}
