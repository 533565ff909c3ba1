package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 市价
 */
class LastPriceFlow(val upstream: Flow<StockQuoteInfoData.DataBean?>) : Flow<Double?> {
    /**
     * Cold wrapper: nothing is read from the quote upstream until a collector subscribes here.
     */
    override suspend fun collect(collector: FlowCollector<Double?>) {
        upstream.collect(LastPriceCollector(collector, this@LastPriceFlow))
    }
}
