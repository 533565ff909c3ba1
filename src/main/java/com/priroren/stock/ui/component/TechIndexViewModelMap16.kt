/*
 * A cold Flow that turns each tech-index result into trend advice text; each collect runs upstream
 * through a new collector.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelMap16(private val upstream: Flow<JsonResultTechIndexData?>, val viewModel: TechIndexViewModel):
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TechIndexViewModelMap16Collector(collector, this))
    }
}
