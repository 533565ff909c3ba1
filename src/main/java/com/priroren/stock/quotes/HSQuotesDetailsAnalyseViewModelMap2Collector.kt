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
) : FlowCollector<Triple<HSQuotesDetailsAnalyseViewModel.State, String, Boolean>> {
  /**
   * Only the String (second) of each Triple is used; State and the Boolean are ignored, so
   * upstream values differing only in those still trigger a request.
   */
  override suspend fun emit(value: Triple<HSQuotesDetailsAnalyseViewModel.State, String, Boolean>) = collector.emit(outer.model.analysisService.requestAnalysysData(value.component2()))
}
