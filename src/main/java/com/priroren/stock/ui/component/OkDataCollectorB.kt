/*
 * Unwraps each request result and forwards the data it carries to the downstream collector.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class OkDataCollectorB(
    private val downstream: FlowCollector<JsonResultTechIndexData>,
    private val outer: OkDataFlow
) : FlowCollector<RequestResult<JsonResultTechIndexData>> {
    override suspend fun emit(value: RequestResult<JsonResultTechIndexData>) {
        // Anything other than an OK result fails this cast with ClassCastException and stops the
        // collection.
        val ok = value as RequestResult.OK
        downstream.emit(ok.data)
    }
}
