/*
 * Turns a flow of string Triples into a flow of analysis request results, with one request per
 * upstream value.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 上游每发送一个值，就以其 second 请求分析数据
 */
class HSQuotesDetailsAnalyseViewModelMap2(
  private val upstream: Flow<Triple<String, String, String>>,
  val model: HSQuotesDetailsAnalyseViewModel
) : Flow<RequestResult<JsonRespAStockAnalysis>> {

  /**
   * The collector reaches the service through this object's model, so each request finishes before
   * the next upstream value is handled.
   */
  override suspend fun collect(collector: FlowCollector<RequestResult<JsonRespAStockAnalysis>>) =
    upstream.collect(HSQuotesDetailsAnalyseViewModelMap2Collector(collector, this))
}
