/*
 * Wraps an upstream flow of request results so that collecting it yields only the results for
 * which isOk() holds.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk7(private val upstream: Flow<RequestResult<JsonRespAStockAnalysis>>) : Flow<RequestResult<JsonRespAStockAnalysis>> {
    override suspend fun collect(collector: FlowCollector<RequestResult<JsonRespAStockAnalysis>>) {
        // Each collect call builds a fresh collector, so separate collections stay independent.
        upstream.collect(SpecialFilterOk7Collector(collector, this))
    }
}
