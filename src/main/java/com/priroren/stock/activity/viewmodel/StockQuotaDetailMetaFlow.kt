/*
 * Narrows an untyped flow to StockQuotaDetailMetaData values by casting each value it emits, and
 * passes null through unchanged.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.pager.StockQuotaDetailV2Activitiy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StockQuotaDetailMetaFlow(
    private val source: Flow<Any?>,
): Flow<StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData?> {
    override suspend fun collect(collector: FlowCollector<StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData?>) {
        source.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // The nullable cast lets null through, but a non-null value of any other type
                // throws ClassCastException inside collect.
                collector.emit(value as StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData?)
            }
        })
    }
}
