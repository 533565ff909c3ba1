/*
 * Hands every collection of the upstream analysis flow to a separate collector object, built from
 * the downstream collector and this flow instance.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HSQuotesDetailsAnalyseViewModelSpecialFilterOk8(private val upstream: Flow<JsonRespAStockAnalysis>) :
    Flow<JsonRespAStockAnalysis> {

    override suspend fun collect(collector: FlowCollector<JsonRespAStockAnalysis>) {
        upstream.collect(HSQuotesDetailsAnalyseViewModelSpecialFilterOk8Collector(collector,this))
    }

}
