/*
 * Narrows each nullable analysis response to its zjlx object under data, emitting exactly one
 * value per upstream value.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HSQuotesDetailsAnalyseViewModelSpecialMap12(
    private val upstream: Flow<JsonRespAStockAnalysis?>
):Flow<JsonRespAStockAnalysis.DataBean.ZjlxBean?>{
    override suspend fun collect(collector: FlowCollector<JsonRespAStockAnalysis.DataBean.ZjlxBean?>) {
         upstream.collect(object : FlowCollector<JsonRespAStockAnalysis?> {
            override suspend fun emit(value: JsonRespAStockAnalysis?) {
                // Missing data or zjlx yields a null emission, not a skipped one; each collect
                // call collects upstream again.
                collector.emit(value?.data?.zjlx)
            }

        })
    }

}
