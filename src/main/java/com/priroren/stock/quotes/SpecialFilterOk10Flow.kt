/*
 * Adapts a flow of RequestResult into a flow of nullable analysis data by routing each collection
 * through a SpecialFilterOk10Collector that unwraps OK results.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk10Flow(private val upstream: Flow<RequestResult<JsonRespAStockAnalysis?>>) :
    Flow<JsonRespAStockAnalysis?> {
    override suspend fun collect(collector: FlowCollector<JsonRespAStockAnalysis?>) {
        // Cold: every collect call re-collects upstream, and upstream values arrive in order on
        // the caller's coroutine.
        upstream.collect(SpecialFilterOk10Collector(collector, this))
    }
}
