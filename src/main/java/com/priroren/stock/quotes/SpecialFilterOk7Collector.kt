/*
 * Sits between the upstream flow and the real downstream collector, checking each value before
 * handing it on.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk7Collector(
    private val downstream: FlowCollector<RequestResult<JsonRespAStockAnalysis>>,
    private val owner: SpecialFilterOk7
) : FlowCollector<RequestResult<JsonRespAStockAnalysis>> {

    // Passes on only successful results
    override suspend fun emit(value: RequestResult<JsonRespAStockAnalysis>) {
        // Values that are not OK are dropped here, so downstream gets no error or marker for them.
        if (!value.isOk()) {
            return
        }
        // Suspends until downstream has finished with the value.
        downstream.emit(value)
    }
}
