/*
 * Turns a flow of request results into a flow of analysis responses. Each collection hands the
 * upstream a new SpecialMapOk8Collector that holds the downstream collector and this mapper.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps the data of each successful analysis result through [SpecialMapOk8Collector].
 */
class SpecialMapOk8(private val upstream: Flow<RequestResult<JsonRespAStockAnalysis>>) :
    Flow<JsonRespAStockAnalysis> {
    override suspend fun collect(collector: FlowCollector<JsonRespAStockAnalysis>) {
        upstream.collect(SpecialMapOk8Collector(collector, this))
    }
}
