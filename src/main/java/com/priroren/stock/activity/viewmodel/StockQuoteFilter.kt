/*
 * Wraps a quote flow so that each collect sends items through a StockQuoteFilterCollector, which
 * lets through only items with non-null data and code 0.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 只发送 data 不为空且 code == 0 的数据
 */
class StockQuoteFilter(
    private val upstream: Flow<StockQuoteInfoData>
) : Flow<StockQuoteInfoData> {
    override suspend fun collect(collector: FlowCollector<StockQuoteInfoData>) {
        upstream.collect(StockQuoteFilterCollector(collector, this))
    }
}
