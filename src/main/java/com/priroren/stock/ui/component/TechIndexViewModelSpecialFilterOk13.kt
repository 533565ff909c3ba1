/*
 * Presents an untyped upstream flow as a flow of RequestResult<JsonResultTechIndexData>. Each
 * collect call collects the upstream again through a TechIndexViewModelSpecialFilterOk13Collector,
 * which forwards only the results that isOk accepts.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialFilterOk13(private val upstream: Flow<*>) :
    Flow<RequestResult<JsonResultTechIndexData>> {
    override suspend fun collect(collector: FlowCollector<RequestResult<JsonResultTechIndexData>>) {
        return upstream.collect(
            TechIndexViewModelSpecialFilterOk13Collector(collector, this)
        )
    }
}
