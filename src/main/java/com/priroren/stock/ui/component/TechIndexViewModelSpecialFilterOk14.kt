/*
 * Turns an untyped upstream flow into a flow of JsonResultTechIndexData: on every collect call, it
 * collects the upstream through a TechIndexViewModelSpecialFilterOk14Collector.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialFilterOk14(private val upstream: Flow<*>) :
    Flow<JsonResultTechIndexData> {
    override suspend fun collect(collector: FlowCollector<JsonResultTechIndexData>) {
        return upstream.collect(
            TechIndexViewModelSpecialFilterOk14Collector(
                collector, this
            )
        )
    }
}
