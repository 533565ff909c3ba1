/*
 * Filters a flow of RequestResult with non-null payloads down to the results isOk() accepts,
 * collecting upstream through a fresh SpecialFilterOk1Collector per collect call.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk1Flow(private val upstream: Flow<RequestResult<JsonRespAStockAnalysis>>) :
    Flow<RequestResult<JsonRespAStockAnalysis>> {
    override suspend fun collect(collector: FlowCollector<RequestResult<JsonRespAStockAnalysis>>) {
        // Every collect call runs upstream again, so a cold upstream redoes its work for each
        // collector.
        upstream.collect(SpecialFilterOk1Collector(collector, this))
    }
}
