/*
 * Turns each upstream number into its Double string form, so an Int 5 is emitted as "5.0".
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class DoubleToStringCollector(
    val downstream: FlowCollector<String>,
    val parent: DoubleToStringFlow
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        downstream.emit(value.toDouble().toString())
    }
}
