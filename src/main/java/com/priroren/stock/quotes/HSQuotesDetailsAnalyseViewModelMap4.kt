/*
 * Extracts the bxzj section of each analysis response, emitting null when data or bxzj is missing,
 * so downstream gets exactly one value per response.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 取出 bxzj 数据
 */
class HSQuotesDetailsAnalyseViewModelMap4(
  private val upstream: Flow<JsonRespAStockAnalysis>
) : Flow<JsonRespAStockAnalysis.DataBean.BxzjBean?> {
  override suspend fun collect(collector: FlowCollector<JsonRespAStockAnalysis.DataBean.BxzjBean?>) = upstream.collect(HSQuotesDetailsAnalyseViewModelMap4Collector(collector))
}
