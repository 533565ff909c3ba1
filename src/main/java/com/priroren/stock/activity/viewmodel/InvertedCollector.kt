/*
 * Passes each Boolean downstream negated, so true arrives as false.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class InvertedCollector(val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(!value)
    }
}
