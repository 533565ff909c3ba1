/*
 * Filters a flow of RequestResult with nullable payloads, keeping only results that isOk()
 * accepts, by collecting upstream through a SpecialFilterOk11Collector each time.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk11Flow(private val upstream: Flow<RequestResult<JsonRespAStockAnalysis?>>) :
    Flow<RequestResult<JsonRespAStockAnalysis?>> {
    override suspend fun collect(collector: FlowCollector<RequestResult<JsonRespAStockAnalysis?>>) {
        // A new collector is created per collect call, so separate collections share no filtering
        // state.
        upstream.collect(SpecialFilterOk11Collector(collector, this))
    }
}
