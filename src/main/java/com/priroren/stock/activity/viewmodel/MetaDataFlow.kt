/*
 * Re-emits every upstream metadata item unchanged and in order, with no buffering or filtering;
 * each collector starts a fresh collection of the source.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.pager.StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MetaDataFlow(
    private val source: Flow<StockQuotaDetailMetaData>
) : Flow<StockQuotaDetailMetaData> {
    override suspend fun collect(collector: FlowCollector<StockQuotaDetailMetaData>) {
        source.collect { metaData ->
            collector.emit(metaData)
        }
    }
}
