/*
 * Unwraps each upstream RequestResult.OK and forwards its data, which may be null, to the
 * downstream collector; SpecialFilterOk10Flow builds a fresh instance on every collect.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk10Collector(private val downstream: FlowCollector<JsonRespAStockAnalysis?>, private val outer: SpecialFilterOk10Flow) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every value must already be an OK result, or this cast throws; the type argument is
        // erased, so only the OK class is checked at runtime.
        val downstreamVal = value as RequestResult.OK<JsonRespAStockAnalysis?>
        downstream.emit(downstreamVal.data)
    }
}
