/*
 * Turns each string from the source flow into a Double, in source order.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TjzTradeViewModelSpecialInlinedMap13(
    private val flow: Flow<String?>,
) : Flow<Double?> {
    override suspend fun collect(collector: FlowCollector<Double?>) {
        flow.collect {
            // Null or unparsable text gives null, so "3.5" emits 3.5 and "abc" emits null.
            collector.emit(it?.toDoubleOrNull())
        }
    }
}
