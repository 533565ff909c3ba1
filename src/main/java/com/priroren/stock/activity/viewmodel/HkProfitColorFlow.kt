/*
 * Collects the untyped upstream through HkProfitColorCollector, turning account values into Ints;
 * model is public so that collector can reach tradeService.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HkProfitColorFlow(
    private val upstream: Flow<Any?>,
    val model: TjzTotalTradePageViewModel
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(HkProfitColorCollector(collector, this))
    }
}
