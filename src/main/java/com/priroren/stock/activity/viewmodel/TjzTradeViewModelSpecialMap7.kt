/*
 * Presents a flow of numbers as a flow of strings, collecting the upstream through
 * TjzTradeViewModelSpecialMap7Collector on each collect.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TjzTradeViewModelSpecialMap7(
    private val upstream: Flow<Number>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TjzTradeViewModelSpecialMap7Collector(collector, this))
    }
}
