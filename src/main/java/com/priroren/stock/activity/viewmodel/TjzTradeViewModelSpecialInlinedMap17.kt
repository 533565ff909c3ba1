/*
 * Maps each trade page data bean from the source to its fee rate text for display.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.TJZTradePageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TjzTradeViewModelSpecialInlinedMap17(
    private val flow: Flow<TJZTradePageData.DataBean?>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect {
            // Emits "--" when either the bean or its feeRateValue is null.
            collector.emit(it?.feeRateValue ?: "--")
        }
    }
}
