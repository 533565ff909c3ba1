/*
 * Maps a nullable ForeignBuyPageData flow to the nullable lots string; each collection wraps the
 * downstream collector in YlTradeMap8Collector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class YlTradeMap8(
    private val upstream: Flow<ForeignBuyPageData?>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(YlTradeMap8Collector(collector, this))
    }
}
