/*
 * Collector behind SpecialFilterOk14 that emits the data of each upstream result to the wrapped
 * collector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.TJZTradePageData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk14Collector(
    private val collector: FlowCollector<TJZTradePageData>,
    private val outer: SpecialFilterOk14,
) : FlowCollector<RequestResult<TJZTradePageData>> {
    /**
     * A value that is not RequestResult.OK fails the cast below with ClassCastException and aborts
     * the collection, so upstream must deliver only OK results.
     */
    override suspend fun emit(value: RequestResult<TJZTradePageData>) {
        // Unwraps the payload of a successful result
        val data = (value as RequestResult.OK<TJZTradePageData>).data
        collector.emit(data)
    }
}
