/*
 * Maps each Hightlight value to the Int returned by viewModel.techService.getHighlightColor, which
 * receives the value and Hightlight.oscillate, then emits that Int downstream.
 */
package com.priroren.stock.ui.component

import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialInlinedMap14Collector(
    val downstream: FlowCollector<Int>,
    val viewModel: TechIndexViewModel
) : FlowCollector<TechIndexViewModel.Hightlight> {

    override suspend fun emit(value: TechIndexViewModel.Hightlight) {
        val count = value
        val countHightlight = viewModel.techService.getHighlightColor(count, TechIndexViewModel.Hightlight.oscillate)
        downstream.emit(countHightlight)
    }
}
