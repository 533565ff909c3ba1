/*
 * Presents a Flow<String?> as a Flow<Double?> by collecting the source through a
 * TjzTradeViewModelSpecialInlinedMap12Collector.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TjzTradeViewModelSpecialInlinedMap12(
    private val flow: Flow<String?>,
) : Flow<Double?> {
    /**
     * Each collect call subscribes to the source afresh, handing that collector the downstream
     * collector and this flow.
     */
    override suspend fun collect(collector: FlowCollector<Double?>) {
        flow.collect(
            TjzTradeViewModelSpecialInlinedMap12Collector(
                collector,
                this@TjzTradeViewModelSpecialInlinedMap12,
            ),
        )
    }
}
