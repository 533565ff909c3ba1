/*
 * Wraps an ExpireTime flow so that each collect runs the source through ExpireTextCollector, which
 * emits one date sentence for each choice.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class ExpireTextFlow(private val source: Flow<TjzTradeViewModel.ExpireTime>) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ExpireTextCollector(collector, this))
    }
}
