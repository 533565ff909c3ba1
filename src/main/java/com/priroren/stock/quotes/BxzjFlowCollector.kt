/*
 * Reduces each request result to one Boolean sent downstream, keeping no state between values.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.getDataOrNull
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

/**
 * [BxzjFlowMapper]
 */
class BxzjFlowCollector(
  private val collector: FlowCollector<Boolean>
) : FlowCollector<RequestResult<JsonRespAStockAnalysis>> {
  override suspend fun emit(value: RequestResult<JsonRespAStockAnalysis>) {
    // True only if isOk holds and both data and bxzj are non-null; when isOk is false the &&
    // short-circuits, so getDataOrNull is not called.
    collector.emit(value.isOk() && value.getDataOrNull<JsonRespAStockAnalysis>()?.data?.bxzj != null)
  }
}
