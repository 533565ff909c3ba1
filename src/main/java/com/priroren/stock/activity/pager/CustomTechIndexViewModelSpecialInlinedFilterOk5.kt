/*
 * A cold Flow wrapper that does no work until collected; each collect call collects the upstream
 * again through a new filtering collector.
 */
package com.priroren.stock.activity.pager

import com.priroren.stock.data.entity.JsonResultTechIndexConfig
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the results that are OK.
class CustomTechIndexViewModelSpecialInlinedFilterOk5(
    private val upstream: Flow<RequestResult<JsonResultTechIndexConfig>>
) : Flow<RequestResult<JsonResultTechIndexConfig>> {

    override suspend fun collect(collector: FlowCollector<RequestResult<JsonResultTechIndexConfig>>) {
        // The filtering collector decides for each value, one at a time and in upstream order,
        // whether the downstream collector sees it.
        upstream.collect(CustomTechIndexViewModelSpecialInlinedFilterOk5FlowCollector(collector, this))
    }
}
