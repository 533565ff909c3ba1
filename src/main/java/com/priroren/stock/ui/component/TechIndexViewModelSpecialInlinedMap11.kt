/*
 * Exposes a flow of tech index results as a flow of nullable Int values, converting each item
 * through TechIndexViewModelSpecialInlinedMap11Collector.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialInlinedMap11(
    val upstream: Flow<JsonResultTechIndexData?>,
    val viewModel: TechIndexViewModel
) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        // Each collect call starts its own upstream collection.
        upstream.collect(TechIndexViewModelSpecialInlinedMap11Collector(collector, viewModel))
    }
}
