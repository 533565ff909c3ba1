/*
 * Renders each nullable Double from the source as display text.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TjzTradeViewModelSpecialInlinedMap15(
    private val flow: Flow<Double?>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect {
            // A zero value is shown as missing.
            collector.emit(
                when (it?.takeIf { it != 0.0 }) {
                    // Both null and 0.0 give "--"; any other value uses Double's string form, so
                    // 12.5 gives "12.5" and 3.0 gives "3.0".
                    null -> "--"
                    else -> "$it"
                },
            )
        }
    }
}
