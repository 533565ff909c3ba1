/*
 * Turns a flow of RequestResult into a flow of their nullable data, delegating the unwrapping of
 * each value to a SpecialFilterOk12Collector.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk12Flow(private val upstream: Flow<RequestResult<JsonRespAStockAnalysis?>>) :
    Flow<JsonRespAStockAnalysis?> {
    override suspend fun collect(collector: FlowCollector<JsonRespAStockAnalysis?>) {
        // Nothing is buffered: each upstream value is cast and re-emitted before upstream
        // continues.
        upstream.collect(SpecialFilterOk12Collector(collector, this))
    }
}
