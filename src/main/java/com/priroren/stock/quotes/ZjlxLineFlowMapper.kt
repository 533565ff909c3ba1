/*
 * Exposes the upstream results as a Flow of Boolean; every collect starts its own upstream
 * collection through a new ZjlxLineFlowCollector, so work happens only while collected.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZjlxLineFlowMapper(private val upstream: Flow<RequestResult<JsonRespAStockAnalysis>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ZjlxLineFlowCollector(collector, this))
    }
}
