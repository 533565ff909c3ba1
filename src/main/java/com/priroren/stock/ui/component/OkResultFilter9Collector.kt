/*
 * Discards results whose isOk() is false and forwards the others unchanged, in upstream order.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

class OkResultFilter9Collector(
    private val downstream: FlowCollector<RequestResult<JsonResultTechIndexData>>,
    private val outer: OkResultFilter9
) : FlowCollector<RequestResult<JsonResultTechIndexData>> {

    suspend override fun emit(value: RequestResult<JsonResultTechIndexData>) {
        // Returning early emits nothing, so a source of only failures completes with no values at
        // all.
        if (!value.isOk()) return
        downstream.emit(value)
    }
}
