package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class TjzTradeViewModelSpecialInlinedMap12Collector(
    private val collector: FlowCollector<Double?>,
    private val flow: TjzTradeViewModelSpecialInlinedMap12,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Text that is not a number emits null.
        collector.emit(value?.toDoubleOrNull())
    }
}
