/*
 * Exposes the upstream results as a Flow of Boolean; each collect starts a fresh upstream
 * collection through a new RzrqFlowCollector, so nothing runs until collected.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RzrqFlowMapper(private val upstream: Flow<RequestResult<JsonRespAStockAnalysis>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(RzrqFlowCollector(collector, this))
    }
}
