/*
 * Casts each request result to RequestResult.OK and emits its data downstream; any other subtype
 * throws ClassCastException from emit, which propagates out of the upstream collect.
 */
package com.priroren.stock.activity.pager

import com.priroren.stock.data.entity.JsonResultTechIndexConfig
import com.priroren.stock.kotlin.ktx.RequestResult

class FilterOk8FlowCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<JsonResultTechIndexConfig>) : kotlinx.coroutines.flow.FlowCollector<RequestResult<JsonResultTechIndexConfig>> {
    override suspend fun emit(value: RequestResult<JsonResultTechIndexConfig>) {
        // Upstream only delivers OK results; unwrap their payload
        collector.emit((value as RequestResult.OK<JsonResultTechIndexConfig>).data)
    }
}
