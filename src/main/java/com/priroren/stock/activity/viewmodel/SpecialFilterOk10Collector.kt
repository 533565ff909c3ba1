/*
 * Collector behind SpecialFilterOk10 that emits the data of each upstream result to the wrapped
 * collector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk10Collector(
    private val collector: FlowCollector<StockQuoteInfoData>,
    private val outer: SpecialFilterOk10,
) : FlowCollector<RequestResult<StockQuoteInfoData>> {
    /**
     * A value that is not RequestResult.OK fails the cast below with ClassCastException and aborts
     * the collection, so upstream must deliver only OK results.
     */
    override suspend fun emit(value: RequestResult<StockQuoteInfoData>) {
        // Unwraps the payload of a successful result
        val data = (value as RequestResult.OK<StockQuoteInfoData>).data
        collector.emit(data)
    }
}
