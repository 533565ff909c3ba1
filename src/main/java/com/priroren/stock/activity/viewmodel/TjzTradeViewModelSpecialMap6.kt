/*
 * Turns a flow of numbers into a flow of doubles; each collect routes upstream values through a
 * collector that can reach the view model.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TjzTradeViewModelSpecialMap6(
    private val upstream: Flow<Number>,
    val model: TjzTradeViewModel
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        upstream.collect(TjzTradeViewModelSpecialMap6Collector(collector, this))
    }
}
