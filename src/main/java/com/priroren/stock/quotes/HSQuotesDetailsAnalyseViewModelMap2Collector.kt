package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * [HSQuotesDetailsAnalyseViewModelMap2]
 */
class HSQuotesDetailsAnalyseViewModelMap2Collector(
  private val collector: FlowCollector<RequestResult<JsonRespAStockAnalysis>>,
  private val outer: HSQuotesDetailsAnalyseViewModelMap2
) : FlowCollector<Triple<String, String, String>> {
  /**
   * Only the inner code (second) of each Triple is used; the stock code and market are ignored, so
   * upstream values differing only in those still trigger a request.
   */
  override suspend fun emit(value: Triple<String, String, String>) = collector.emit(outer.model.analysisService.requestAnalysysData(value.component2()))
}
