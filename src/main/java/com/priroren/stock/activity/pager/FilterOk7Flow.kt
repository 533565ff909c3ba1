/*
 * Passes on only the request results for which isOk() holds, keeping the RequestResult wrapper;
 * each collect call starts a fresh upstream collection through FilterOk7FlowCollector.
 */
package com.priroren.stock.activity.pager

import com.priroren.stock.data.entity.JsonResultTechIndexConfig
import com.priroren.stock.kotlin.ktx.RequestResult

class FilterOk7Flow(private val upstream: kotlinx.coroutines.flow.Flow<RequestResult<JsonResultTechIndexConfig>>) : kotlinx.coroutines.flow.Flow<RequestResult<JsonResultTechIndexConfig>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<RequestResult<JsonResultTechIndexConfig>>) {
        upstream.collect(FilterOk7FlowCollector(collector))
    }
}
