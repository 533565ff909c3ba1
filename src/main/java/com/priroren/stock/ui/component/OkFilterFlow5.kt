/*
 * Emits only the upstream request results for which isOk() is true, unchanged and in order,
 * collecting upstream again on each collect call.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OkFilterFlow5(val upstream: Flow<RequestResult<JsonResultTechIndexData>>)
    : Flow<RequestResult<JsonResultTechIndexData>> {
    override suspend fun collect(collector: FlowCollector<RequestResult<JsonResultTechIndexData>>) {
        upstream.collect{
            // Other results are discarded silently, so this flow can complete having emitted
            // nothing.
            if(it.isOk()) {
                collector.emit(it)
            }
        }
    }
}
