/*
 * A cold Flow that turns each tech-index result into trend advice text; each collect wraps the
 * downstream collector in a new TechIndexViewModelMap18Collector.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelMap18(private val upstream: Flow<JsonResultTechIndexData?>, val viewModel: TechIndexViewModel):
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TechIndexViewModelMap18Collector(collector, this))
    }
}
