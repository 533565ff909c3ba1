/*
 * Each collect call starts a fresh upstream collection, passing every quote through PriceCollector
 * to the given collector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 最新价
 */
class PriceFlow(val upstream: Flow<StockQuoteInfoData.DataBean?>) : Flow<Double?> {
    override suspend fun collect(collector: FlowCollector<Double?>) {
        upstream.collect(PriceCollector(collector, this@PriceFlow))
    }
}
