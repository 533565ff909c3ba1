/*
 * Turns incoming numbers into Ints and replaces any value not above 100 with 0.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class IntMapCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<Number> {

    override suspend fun emit(value: Number) {
        val count = value.toInt()
        // Truncation happens first, so 100.9 becomes 100 and emits 0.
        val result = if (count > 100) {
            count
        } else {
            0
        }

        downstream.emit(result)
    }
}
