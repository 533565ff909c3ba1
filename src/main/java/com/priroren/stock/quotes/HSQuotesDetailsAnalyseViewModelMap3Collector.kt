/*
 * Serializes each received analysis response and passes the text downstream.
 */
package com.priroren.stock.quotes

import app.json.toJson
import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.formatJson
import kotlinx.coroutines.flow.FlowCollector

/**
 * [HSQuotesDetailsAnalyseViewModelMap3]
 */
class HSQuotesDetailsAnalyseViewModelMap3Collector(
      private val collector: FlowCollector<String>
  ) : FlowCollector<JsonRespAStockAnalysis> {
  /**
   * toJson serializes first, then formatJson reformats that string; an exception from either ends
   * the collection.
   */
  override suspend fun emit(value: JsonRespAStockAnalysis) = collector.emit(value.toJson().formatJson())
}
