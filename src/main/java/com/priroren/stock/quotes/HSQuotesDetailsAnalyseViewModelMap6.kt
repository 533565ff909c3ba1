/*
 * Extracts the rzrq section of each analysis response through a new Map6Collector per collect,
 * emitting null when data or rzrq is missing, one value per response.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 融资融券
 */
class HSQuotesDetailsAnalyseViewModelMap6(
  private val upstream: Flow<JsonRespAStockAnalysis>
) : Flow<JsonRespAStockAnalysis.DataBean.RzrqBean?> {
  override suspend fun collect(collector: FlowCollector<JsonRespAStockAnalysis.DataBean.RzrqBean?>) = upstream.collect(HSQuotesDetailsAnalyseViewModelMap6Collector(collector))
}
