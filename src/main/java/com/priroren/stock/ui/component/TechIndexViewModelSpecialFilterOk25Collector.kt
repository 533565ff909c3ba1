/*
 * Forwards to the downstream collector, unchanged, only the results that pass isOk.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialFilterOk25Collector(
    private val collector: FlowCollector<RequestResult<JsonResultTechIndexData>>,
    private val wrapper: TechIndexViewModelSpecialFilterOk25
) :
    FlowCollector<RequestResult<JsonResultTechIndexData>> {
    override suspend fun emit(value: RequestResult<JsonResultTechIndexData>) {
        // Values failing isOk are dropped silently rather than raised, so downstream sees fewer
        // emissions but never an error from this check.
        if (value.isOk().not())
            return
        collector.emit(value)
    }
}
