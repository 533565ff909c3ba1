/*
 * Maps each upstream request result to its payload data, re-collecting upstream on each collect
 * call.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OkDataFlow32(val upstream:Flow<RequestResult<JsonResultTechIndexData>>):Flow<JsonResultTechIndexData> {
    override suspend fun collect(collector: FlowCollector<JsonResultTechIndexData>) {
        upstream.collect{
            // The cast requires an OK item; any other variant throws ClassCastException, stopping
            // the flow.
            collector.emit((it as RequestResult.OK).data)
        }
    }
}
