/*
 * Unwraps each upstream RequestResult.OK and emits its possibly null data downstream; one instance
 * is created for each collect of SpecialFilterOk12Flow.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk12Collector(private val downstream: FlowCollector<JsonRespAStockAnalysis?>, private val outer: SpecialFilterOk12Flow) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream must emit only OK results: any other RequestResult makes this cast throw, and
        // the payload type itself is not checked because of erasure.
        val downstreamVal = value as RequestResult.OK<JsonRespAStockAnalysis?>
        downstream.emit(downstreamVal.data)
    }
}
