/*
 * Collection stage of YlTradeMap7 that emits each Double as its toString text, so 2.0 becomes
 * "2.0".
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class YlTradeMap7Collector(
    private val downstream: FlowCollector<String>,
    private val owner: YlTradeMap7
) : FlowCollector<Double> {

    override suspend fun emit(value: Double) {
        downstream.emit(value.toString())
    }
}
