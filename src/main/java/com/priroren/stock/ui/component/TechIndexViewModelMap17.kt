/*
 * A cold Flow that maps each tech-index result to a trend color Int; each collect call collects
 * upstream again through its own new collector.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelMap17(private val upstream: Flow<JsonResultTechIndexData?>, val viewModel: TechIndexViewModel):
    Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(TechIndexViewModelMap17Collector(collector, this))
    }
}
