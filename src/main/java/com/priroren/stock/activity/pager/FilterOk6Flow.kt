/*
 * Turns a stream of request results into a stream of their config payloads by collecting upstream
 * through FilterOk6FlowCollector, which unwraps each value.
 */
package com.priroren.stock.activity.pager

import com.priroren.stock.data.entity.JsonResultTechIndexConfig
import com.priroren.stock.kotlin.ktx.RequestResult

class FilterOk6Flow(private val upstream: kotlinx.coroutines.flow.Flow<RequestResult<JsonResultTechIndexConfig>>) : kotlinx.coroutines.flow.Flow<JsonResultTechIndexConfig> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<JsonResultTechIndexConfig>) {
        upstream.collect(FilterOk6FlowCollector(collector))
    }
}
