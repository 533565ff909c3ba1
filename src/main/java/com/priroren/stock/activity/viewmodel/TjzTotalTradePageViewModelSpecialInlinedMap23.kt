/*
 * Exposes an untyped source flow as a Flow of Int, handing each collection to a wrapper collector.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TjzTotalTradePageViewModelSpecialInlinedMap23(
    private val source: Flow<Any?>,
    val viewModel: TjzTotalTradePageViewModel
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect call collects the source again, and the wrapper also receives this object.
        this.source.collect(TjzTotalTradePageViewModelSpecialInlinedMap23Collector(collector, this))
    }
}
