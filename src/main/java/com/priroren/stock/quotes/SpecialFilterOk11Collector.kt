/*
 * Passes upstream RequestResult values on unchanged when isOk() accepts them and silently drops
 * the rest, so downstream receives only accepted results, still wrapped.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk11Collector(private val downstream: FlowCollector<RequestResult<JsonRespAStockAnalysis?>>, private val outer: SpecialFilterOk11Flow) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Unchecked cast: the generic argument is erased, so this cast alone cannot reject a
        // result carrying another payload type.
        val downstreamVal = value as RequestResult<JsonRespAStockAnalysis?>
        // Rejected results end this emission without error, so upstream keeps going and downstream
        // simply sees fewer values.
        if (!downstreamVal.isOk()) {
            return
        }
        downstream.emit(downstreamVal)
    }
}
