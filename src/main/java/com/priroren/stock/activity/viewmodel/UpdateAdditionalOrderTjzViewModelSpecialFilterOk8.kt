package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.data.entity.StockQuoteInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps the data of each result, which is expected to be OK.
 */
class UpdateAdditionalOrderTjzViewModelSpecialFilterOk8(private val source: Flow<RequestResult<StockQuoteInfoData>>) : Flow<StockQuoteInfoData> {
    override suspend fun collect(collector: FlowCollector<StockQuoteInfoData>) {
        source.collect {
            // Any result other than OK makes the cast throw a ClassCastException that ends the
            // collection, so upstream must let only OK results through.
            collector.emit((it as RequestResult.OK<StockQuoteInfoData>).data)
        }
    }
}
