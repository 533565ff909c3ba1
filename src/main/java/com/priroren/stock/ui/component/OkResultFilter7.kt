/*
 * Passes through only those results of source for which isOk() is true, keeping the RequestResult
 * wrapper, with the filtering done in OkResultFilter7Collector on each collect.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OkResultFilter7(private val source: Flow<RequestResult<JsonResultTechIndexData>>)
    : Flow<RequestResult<JsonResultTechIndexData>> {

    override suspend fun collect(collector: FlowCollector<RequestResult<JsonResultTechIndexData>>) {
        source.collect(OkResultFilter7Collector(collector, this))
    }
}
