/*
 * Filters a stream of request results, passing on unchanged only those that isOk accepts; each
 * collect call collects upstream again.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HSQuotesDetailsAnalyseViewModelSpecialFilterOk9(
    private val upstream: Flow<RequestResult<JsonRespAStockAnalysis>>
):Flow<RequestResult<JsonRespAStockAnalysis>> {
    override suspend fun collect(collector: FlowCollector<RequestResult<JsonRespAStockAnalysis>>) {
        upstream.collect(object : FlowCollector<RequestResult<JsonRespAStockAnalysis>>{
            override suspend fun emit(value: RequestResult<JsonRespAStockAnalysis>) {
                // Rejected results are dropped silently, so downstream never sees them and gets no
                // signal that a result was left out.
                if (value.isOk()) {
                    collector.emit(value)
                }
            }
        })
    }


}
