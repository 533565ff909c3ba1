/*
 * Exposes a flow of tech index results as a flow of non-null Int values, each one computed by
 * TechIndexViewModelSpecialInlinedMap15Collector through the view model's techService.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialInlinedMap15(
    val upstream: Flow<JsonResultTechIndexData?>,
    val viewModel: TechIndexViewModel
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(TechIndexViewModelSpecialInlinedMap15Collector(collector, viewModel))
    }
}
