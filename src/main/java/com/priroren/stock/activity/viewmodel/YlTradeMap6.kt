/*
 * Turns a Double price flow into a limit-price flow; its collector reads live state from the
 * exposed viewModel.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class YlTradeMap6(
    private val upstream: Flow<Double>,
    val viewModel: YlTradeViewModel
) : Flow<Double> {

    override suspend fun collect(collector: FlowCollector<Double>) {
        upstream.collect(YlTradeMap6Collector(collector, this))
    }
}
