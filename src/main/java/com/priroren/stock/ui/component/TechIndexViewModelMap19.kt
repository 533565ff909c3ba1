/*
 * A cold Flow that maps each highlight state to a color Int, handing each item to
 * TechIndexViewModelMap19Collector.
 */
package com.priroren.stock.ui.component

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelMap19(private val upstream: Flow<TechIndexViewModel.Hightlight>, val viewModel: TechIndexViewModel):
    Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(TechIndexViewModelMap19Collector(collector, this))
    }
}
