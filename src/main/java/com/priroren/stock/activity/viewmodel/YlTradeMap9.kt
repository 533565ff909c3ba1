/*
 * Maps a String flow to an Int flow; each collection routes values through YlTradeMap9Collector.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class YlTradeMap9(
    private val upstream: Flow<String>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(YlTradeMap9Collector(collector, this))
    }
}
