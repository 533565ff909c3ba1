/*
 * A cold Flow that turns results into their payload; each collect call collects the upstream again
 * through a collector that unwraps every value.
 */
package com.priroren.stock.activity.pager

import com.priroren.stock.data.entity.JsonResultTechIndexConfig
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Unwraps the data of each OK result.
class CustomTechIndexViewModelSpecialInlinedFilterOk4(
    private val upstream: Flow<RequestResult<JsonResultTechIndexConfig>>
) : Flow<JsonResultTechIndexConfig> {

    override suspend fun collect(collector: FlowCollector<JsonResultTechIndexConfig>) {
        // Each upstream value is unwrapped as it arrives, so the downstream collector gets one
        // payload per upstream result, in order.
        upstream.collect(CustomTechIndexViewModelSpecialInlinedFilterOk4FlowCollector(collector, this))
    }
}
