/*
 * Unwraps a flow of RequestResult into the JsonResultTechIndexData carried by each OK result,
 * collecting source through an OkDataFilter6Collector on every collect.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OkDataFilter6(private val source: Flow<RequestResult<JsonResultTechIndexData>>)
    : Flow<JsonResultTechIndexData> {

    override suspend fun collect(collector: FlowCollector<JsonResultTechIndexData>) {
        source.collect(OkDataFilter6Collector(collector, this))
    }
}
