/*
 * Turns a flow of quote request results into a flow of bare StockQuoteInfoData by collecting
 * upstream through SpecialFilterOk10Collector, which unwraps the payload of each value.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk10(
    private val upstream: Flow<RequestResult<StockQuoteInfoData>>,
) : Flow<StockQuoteInfoData> {
    override suspend fun collect(collector: FlowCollector<StockQuoteInfoData>) {
        @Suppress("UNCHECKED_CAST")
        upstream.collect(SpecialFilterOk10Collector(collector, this) as FlowCollector<RequestResult<StockQuoteInfoData>>)
    }
}
