package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that emits only pairs whose both values are non-null.
 */
class PairNonNullCollector(
    private val downstream: FlowCollector<Pair<String?, String?>>,
    private val outerFlow: PairNonNullFlow
) : FlowCollector<Pair<String?, String?>> {
    override suspend fun emit(value: Pair<String?, String?>) {
        // A pair with either side null is dropped, so an upstream item may produce nothing
        // downstream.
        if (value.first != null && value.second != null) {
            downstream.emit(value)
        }
    }
}
