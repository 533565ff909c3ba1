/*
 * Maps a nullable ForeignBuyPageData flow to a nullable Double flow; each collection subscribes
 * upstream once through a fresh YlTradeMap5Collector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class YlTradeMap5(
    private val upstream: Flow<ForeignBuyPageData?>
) : Flow<Double?> {

    override suspend fun collect(collector: FlowCollector<Double?>) {
        upstream.collect(YlTradeMap5Collector(collector, this))
    }
}
