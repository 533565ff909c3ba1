/*
 * Narrows each nullable analysis response to the pie field under data and zjlx, emitting one value
 * per upstream value.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HSQuotesDetailsAnalyseViewModelSpecialMap10(
    private val upstream: Flow<JsonRespAStockAnalysis?>
) : Flow<JsonRespAStockAnalysis.DataBean.ZjlxBean.PieBean?> {
    override suspend fun collect(collector: FlowCollector<JsonRespAStockAnalysis.DataBean.ZjlxBean.PieBean?>) {
        upstream.collect(object : FlowCollector<JsonRespAStockAnalysis?> {
            override suspend fun emit(value: JsonRespAStockAnalysis?) {
                // A null at any level emits null instead of skipping the value, so downstream must
                // handle null.
                collector.emit(value?.data?.zjlx?.pie)
            }

        })
    }

}
