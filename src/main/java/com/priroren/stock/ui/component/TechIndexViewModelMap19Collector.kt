/*
 * Maps each emitted highlight to a color by comparing it with averageMoveLine through
 * techService.getHighlightColor.
 */
package com.priroren.stock.ui.component

import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelMap19Collector(private val downstream: FlowCollector<Int>, private val parent: TechIndexViewModelMap19):
    FlowCollector<TechIndexViewModel.Hightlight> {
    override suspend fun emit(value: TechIndexViewModel.Hightlight) {
        val result: Int = kotlin.run { 
        parent.viewModel.techService.getHighlightColor(value, TechIndexViewModel.Hightlight.averageMoveLine)
    }
        // One color is emitted for every upstream highlight, including repeated values.
        downstream.emit(result)
    }
}
