/*
 * Lets through only the RequestResult values for which isOk returns true.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialFilterOk27Collector(
    private val collector: FlowCollector<RequestResult<JsonResultTechIndexData>>,
    private val wrapper: TechIndexViewModelSpecialFilterOk27
) :
    FlowCollector<RequestResult<JsonResultTechIndexData>> {
    override suspend fun emit(value: RequestResult<JsonResultTechIndexData>) {
        // The early return drops the value without emitting it. Kept values are forwarded as the
        // same object, not unwrapped.
        if (value.isOk().not())
            return
        collector.emit(value)
    }
}
