/*
 * Collection stage of YlTradeMap4 that forwards each Double as its toString text, so 1.5 becomes
 * "1.5".
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class YlTradeMap4Collector(
    private val downstream: FlowCollector<String>,
    private val owner: YlTradeMap4
) : FlowCollector<Double> {

    override suspend fun emit(value: Double) {
        downstream.emit(value.toString())
    }
}
