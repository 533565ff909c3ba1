/*
 * Projects each response onto its bxzj section.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import kotlinx.coroutines.flow.FlowCollector

/**
 * [HSQuotesDetailsAnalyseViewModelMap4]
 */
class HSQuotesDetailsAnalyseViewModelMap4Collector(
  private val collector: FlowCollector<JsonRespAStockAnalysis.DataBean.BxzjBean?>
) : FlowCollector<JsonRespAStockAnalysis?> {
  /**
   * The collector accepts a nullable response, so a null value or a null data field is passed on
   * as null instead of throwing.
   */
  override suspend fun emit(value: JsonRespAStockAnalysis?) = collector.emit(value?.data?.bxzj)
}
