package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class BoolMapCollector(
    private val downstream: FlowCollector<Pair<Boolean, Int>>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {

        // pairs the state with its arrow drawable resource id
        val result = if (value) {
            // The ids are raw resource constants and become stale if generated resource ids
            // change.
            true to 2131232312
        } else {
            false to 2131232311
        }

        downstream.emit(result)
    }
}
