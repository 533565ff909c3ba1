/*
 * Decorates an int flow so that each collect runs the upstream through an IntFilterCollector,
 * filtering lazily for every collector.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow for int filtering
 */
class IntFilterFlow(
    private val flow: Flow<Int>
) : Flow<Int> {
    
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(IntFilterCollector(collector, this))
    }
}
