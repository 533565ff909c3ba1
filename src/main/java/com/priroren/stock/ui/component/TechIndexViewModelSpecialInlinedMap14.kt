/*
 * Maps a flow of Hightlight values to Int values through
 * TechIndexViewModelSpecialInlinedMap14Collector, which relies on the view model's techService.
 */
package com.priroren.stock.ui.component

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialInlinedMap14(
    val upstream: Flow<TechIndexViewModel.Hightlight>,
    val viewModel: TechIndexViewModel
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(TechIndexViewModelSpecialInlinedMap14Collector(collector, viewModel))
    }
}
