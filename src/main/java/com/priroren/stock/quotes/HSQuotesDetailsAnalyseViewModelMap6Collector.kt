/*
 * Projects each response onto its rzrq section, the same way the bxzj extraction works.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import kotlinx.coroutines.flow.FlowCollector

/**
 * [HSQuotesDetailsAnalyseViewModelMap6]
 */
class HSQuotesDetailsAnalyseViewModelMap6Collector(
  private val collector: FlowCollector<JsonRespAStockAnalysis.DataBean.RzrqBean?>
) : FlowCollector<JsonRespAStockAnalysis?> {
  /**
   * A null response or null data yields null rather than an exception.
   */
  override suspend fun emit(value: JsonRespAStockAnalysis?) = collector.emit(value?.data?.rzrq)
}
