/*
 * Forwards upstream RequestResult values that isOk() accepts and drops the others; unlike the
 * nullable variants, the payload type here is non-null analysis data.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk1Collector(private val downstream: FlowCollector<RequestResult<JsonRespAStockAnalysis>>, private val outer: SpecialFilterOk1Flow) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Erasure means this cast checks only that the value is a RequestResult, not that its
        // payload type is JsonRespAStockAnalysis.
        val downstreamVal = value as RequestResult<JsonRespAStockAnalysis>
        // A rejected result returns quietly, so one failed result does not cancel the flow.
        if (!downstreamVal.isOk()) {
            return
        }
        downstream.emit(downstreamVal)
    }
}
