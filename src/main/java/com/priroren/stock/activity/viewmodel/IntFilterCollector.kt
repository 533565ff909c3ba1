/*
 * Wraps a downstream collector and forwards only non-negative ints; negative values are dropped
 * silently, and zero passes through.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for int flow
 */
class IntFilterCollector(
    private val collector: FlowCollector<Int>,
    private val flow: IntFilterFlow
) : FlowCollector<Int> {
    
    override suspend fun emit(value: Int) {
        // Filter negative values
        if (value < 0) {
            return
        }
        // Accepted values go downstream in their original order.
        collector.emit(value)
    }
}
