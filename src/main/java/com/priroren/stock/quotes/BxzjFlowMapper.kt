/*
 * Cold Flow of Booleans over request results: each collect starts upstream anew and passes every
 * value through a new BxzjFlowCollector, giving one Boolean per result.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 请求成功且含有 bxzj 数据
 */
class BxzjFlowMapper(
  private val upstream: Flow<RequestResult<JsonRespAStockAnalysis>>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(BxzjFlowCollector(collector))
}
