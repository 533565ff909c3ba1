/*
 * Projects each metadata item onto a triple of stock code, name and market, in that order, one
 * triple per upstream item; null fields stay null.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.pager.StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StockIdentityFlow(
    private val source: Flow<StockQuotaDetailMetaData>
) : Flow<Triple<String?, String?, String?>> {
    override suspend fun collect(collector: FlowCollector<Triple<String?, String?, String?>>) {
        source.collect { metaData ->
            collector.emit(Triple(metaData.stockCode, metaData.stockName, metaData.stockMarket))
        }
    }
}
