/*
 * Converts each upstream number to Double before toString, so an integer 5 is emitted as "5.0"
 * rather than "5".
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class TjzTradeViewModelSpecialMap7Collector(
    private val downstream: FlowCollector<String>,
    private val parent: TjzTradeViewModelSpecialMap7
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        downstream.emit(value.toDouble().toString())
    }
}
