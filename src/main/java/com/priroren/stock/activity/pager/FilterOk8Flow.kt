/*
 * Maps each upstream request result to its config payload by handing collection to
 * FilterOk8FlowCollector; nothing is buffered, so values pass through one at a time.
 */
package com.priroren.stock.activity.pager

import com.priroren.stock.data.entity.JsonResultTechIndexConfig
import com.priroren.stock.kotlin.ktx.RequestResult

class FilterOk8Flow(private val upstream: kotlinx.coroutines.flow.Flow<RequestResult<JsonResultTechIndexConfig>>) : kotlinx.coroutines.flow.Flow<JsonResultTechIndexConfig> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<JsonResultTechIndexConfig>) {
        upstream.collect(FilterOk8FlowCollector(collector))
    }
}
