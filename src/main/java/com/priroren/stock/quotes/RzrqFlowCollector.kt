/*
 * Turns each request result into one Boolean for the downstream collector: true only when the
 * request is ok and its data has a non-null rzrq, otherwise false, one value per upstream item.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.getDataOrNull
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

class RzrqFlowCollector(private val downstream: FlowCollector<Boolean>, private val outer: RzrqFlowMapper) : FlowCollector<RequestResult<JsonRespAStockAnalysis>> {
    override suspend fun emit(value: RequestResult<JsonRespAStockAnalysis>) {
        val hasData = value.isOk() && value.getDataOrNull<JsonRespAStockAnalysis>()?.let { it.data?.rzrq } != null
        downstream.emit(hasData)
    }
}
