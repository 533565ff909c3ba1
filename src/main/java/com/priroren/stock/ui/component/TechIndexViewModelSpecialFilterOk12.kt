/*
 * Presents an untyped upstream flow as a flow of JsonResultTechIndexData: every collect call
 * collects the upstream again, passing each value to a
 * TechIndexViewModelSpecialFilterOk12Collector built around the caller's collector.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialFilterOk12(private val upstream: Flow<*>) :
    Flow<JsonResultTechIndexData> {
    override suspend fun collect(collector: FlowCollector<JsonResultTechIndexData>) {
        return upstream.collect(
            TechIndexViewModelSpecialFilterOk12Collector(
                collector, this
            )
        )
    }
}
