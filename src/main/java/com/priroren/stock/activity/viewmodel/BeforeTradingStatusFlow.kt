/*
 * Maps each upstream metadata item to its beforetradingstatus string, emitting null when the item
 * itself is null, so every source value yields exactly one emission.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.pager.StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BeforeTradingStatusFlow(
    private val source: Flow<StockQuotaDetailMetaData?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect { metaData ->
            collector.emit(metaData?.beforetradingstatus)
        }
    }
}
