/*
 * Drops each analysis response whose data is null before it reaches the downstream collector, so
 * later stages can read data without a null check.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import kotlinx.coroutines.flow.FlowCollector

/**
 * [HSQuotesDetailsAnalyseViewModelSpecialFilterOk8]: passes on the responses that carry data.
 */
class HSQuotesDetailsAnalyseViewModelSpecialFilterOk8Collector(
    private val downstream: FlowCollector<JsonRespAStockAnalysis>,
    private val outer: HSQuotesDetailsAnalyseViewModelSpecialFilterOk8
) : FlowCollector<JsonRespAStockAnalysis> {
    override suspend fun emit(value: JsonRespAStockAnalysis) {
        // Returning without emitting only skips this value; later responses are still checked and
        // passed on.
        if (value.data == null) return
        downstream.emit(value)
    }
}
