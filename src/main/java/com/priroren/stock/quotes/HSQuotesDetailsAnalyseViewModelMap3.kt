/*
 * Maps each analysis response to a formatted JSON string, collecting upstream through a new
 * Map3Collector on every collect, one string per value.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Json String
 */
class HSQuotesDetailsAnalyseViewModelMap3(
  private val upstream: Flow<JsonRespAStockAnalysis>
) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) = upstream.collect(HSQuotesDetailsAnalyseViewModelMap3Collector(collector))
}
