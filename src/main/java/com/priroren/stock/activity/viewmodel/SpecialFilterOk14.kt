/*
 * Maps an upstream flow of TJZTradePageData request results to bare TJZTradePageData by collecting
 * upstream through SpecialFilterOk14Collector, which unwraps each payload.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.TJZTradePageData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk14(
    private val upstream: Flow<RequestResult<TJZTradePageData>>,
) : Flow<TJZTradePageData> {
    override suspend fun collect(collector: FlowCollector<TJZTradePageData>) {
        @Suppress("UNCHECKED_CAST")
        upstream.collect(SpecialFilterOk14Collector(collector, this) as FlowCollector<RequestResult<TJZTradePageData>>)
    }
}
