/*
 * Collector that hands downstream the payload of each incoming result.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapOk6Collector(
    private val downstream: FlowCollector<JsonRespAStockAnalysis>,
    private val owner: SpecialMapOk6
) : FlowCollector<RequestResult<JsonRespAStockAnalysis>> {

    // Unwraps the data of a successful result
    override suspend fun emit(value: RequestResult<JsonRespAStockAnalysis>) {
        // Values must already be RequestResult.OK, as after a SpecialFilterOk stage; any other
        // subtype makes the cast throw ClassCastException out of emit.
        downstream.emit((value as RequestResult.OK).data)
    }
}
