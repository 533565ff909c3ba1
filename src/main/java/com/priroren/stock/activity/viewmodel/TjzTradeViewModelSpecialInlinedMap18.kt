/*
 * Emits "0" in place of each null string from the source and forwards every non-null string as it
 * is.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TjzTradeViewModelSpecialInlinedMap18(
    private val flow: Flow<String?>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect {
            collector.emit(it ?: "0")
        }
    }
}
