/*
 * Maps each request result to one Boolean downstream: true only when the request is ok and its
 * data carries zjlx with a non-null line, so a missing zjlx or line yields false.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.getDataOrNull
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

class ZjlxLineFlowCollector(private val downstream: FlowCollector<Boolean>, private val outer: ZjlxLineFlowMapper) : FlowCollector<RequestResult<JsonRespAStockAnalysis>> {
    override suspend fun emit(value: RequestResult<JsonRespAStockAnalysis>) {
        val hasData = value.isOk() && value.getDataOrNull<JsonRespAStockAnalysis>()?.let { it.data?.zjlx?.line } != null
        downstream.emit(hasData)
    }
}
