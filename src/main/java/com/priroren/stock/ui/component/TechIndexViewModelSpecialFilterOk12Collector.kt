/*
 * Unwraps each successful request result that reaches this collector and emits its tech index data
 * to the downstream collector.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialFilterOk12Collector(
    private val downstream: FlowCollector<JsonResultTechIndexData>,
    private val this_specialMap: TechIndexViewModelSpecialFilterOk12
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream must send only OK results; any other value, null included, fails this cast and
        // throws instead of emitting.
        val it = (value as RequestResult.OK<JsonResultTechIndexData>).data
        downstream.emit(it)
    }
}
