/*
 * Parses each string as an Int before emitting it downstream.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class YlTradeMap9Collector(
    private val downstream: FlowCollector<Int>,
    private val owner: YlTradeMap9
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Unparsable text, including decimals like "2.5" or blank strings, falls back to 1.
        downstream.emit(value.toIntOrNull() ?: 1)
    }
}
