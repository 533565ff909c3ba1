/*
 * Turns an upstream flow of request results into a flow of bare JsonRespAStockAnalysis payloads,
 * unwrapping each value through a dedicated collector.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapOk6(private val upstream: Flow<RequestResult<JsonRespAStockAnalysis>>) : Flow<JsonRespAStockAnalysis> {
    override suspend fun collect(collector: FlowCollector<JsonRespAStockAnalysis>) {
        upstream.collect(SpecialMapOk6Collector(collector, this))
    }
}
