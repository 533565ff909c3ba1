/*
 * Unwraps each upstream RequestResult.OK and emits its non-null data; a new instance is created by
 * SpecialFilterOk2Flow on every collect.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk2Collector(private val downstream: FlowCollector<JsonRespAStockAnalysis>, private val outer: SpecialFilterOk2Flow) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only OK results may reach here: any other value makes this cast throw, which ends the
        // collection with that exception.
        val downstreamVal = value as RequestResult.OK<JsonRespAStockAnalysis>
        downstream.emit(downstreamVal.data)
    }
}
