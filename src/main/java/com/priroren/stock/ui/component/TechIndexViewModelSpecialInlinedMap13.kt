/*
 * Exposes a flow of tech index results as a flow of nullable Int values, each one produced from
 * the average score by TechIndexViewModelSpecialInlinedMap13Collector.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialInlinedMap13(
    val upstream: Flow<JsonResultTechIndexData?>,
    val viewModel: TechIndexViewModel
) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(TechIndexViewModelSpecialInlinedMap13Collector(collector, viewModel))
    }
}
