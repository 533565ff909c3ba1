/*
 * Unwraps a flow of quote responses into a flow of their inner data beans, emitting each
 * response's data field in upstream order.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<StockQuoteInfoData>.stockQuoteData(): Flow<StockQuoteInfoData.DataBean> {
    return StockQuoteDataFlow(this)
}

private class StockQuoteDataFlow(private val upstream: Flow<StockQuoteInfoData>) :
    Flow<StockQuoteInfoData.DataBean> {
    override suspend fun collect(collector: FlowCollector<StockQuoteInfoData.DataBean>) {
        // There is no filtering: every response yields exactly one bean.
        upstream.collect { value ->
            collector.emit(value.data)
        }
    }
}
