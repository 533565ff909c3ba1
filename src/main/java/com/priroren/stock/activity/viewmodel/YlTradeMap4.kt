/*
 * Maps a Double flow to a String flow; each collection sends every upstream value through a new
 * YlTradeMap4Collector.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class YlTradeMap4(
    private val upstream: Flow<Double>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(YlTradeMap4Collector(collector, this))
    }
}
