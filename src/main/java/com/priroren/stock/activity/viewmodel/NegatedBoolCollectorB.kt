/*
 * Same negation as NegatedBoolCollector: each received Boolean is inverted and emitted downstream
 * before emit returns.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class NegatedBoolCollectorB(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(value.not())
    }
}
