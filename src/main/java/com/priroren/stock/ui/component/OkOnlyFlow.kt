/*
 * A flow that yields only the OK request results of its upstream, wrapping each collection's
 * downstream in a fresh OkOnlyCollector; nothing runs until collect is called.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OkOnlyFlow(
    private val upstream: Flow<RequestResult<JsonResultTechIndexData>>
) : Flow<RequestResult<JsonResultTechIndexData>> {
    override suspend fun collect(downstream: FlowCollector<RequestResult<JsonResultTechIndexData>>) {
        upstream.collect(OkOnlyCollector(downstream, this))
    }
}
