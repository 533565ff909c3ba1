/*
 * Forwards the logical negation of every Boolean it receives to the downstream collector, keeping
 * the order.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class NegatedBoolCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(value.not())
    }
}
