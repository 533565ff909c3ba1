/*
 * A flow that passes on only the OK request results of its upstream, wrapping each collection's
 * downstream in a fresh OkOnlyCollectorB; upstream work starts only on collect.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OkOnlyFlowB(
    private val upstream: Flow<RequestResult<JsonResultTechIndexData>>
) : Flow<RequestResult<JsonResultTechIndexData>> {
    override suspend fun collect(downstream: FlowCollector<RequestResult<JsonResultTechIndexData>>) {
        upstream.collect(OkOnlyCollectorB(downstream, this))
    }
}
