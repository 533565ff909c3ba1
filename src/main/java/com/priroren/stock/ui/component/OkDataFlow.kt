/*
 * A flow that turns a stream of request results into their payloads by collecting the upstream
 * through a new OkDataCollector each time it is collected.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OkDataFlow(
    private val upstream: Flow<RequestResult<JsonResultTechIndexData>>
) : Flow<JsonResultTechIndexData> {
    override suspend fun collect(downstream: FlowCollector<JsonResultTechIndexData>) {
        upstream.collect(OkDataCollector(downstream, this))
    }
}
