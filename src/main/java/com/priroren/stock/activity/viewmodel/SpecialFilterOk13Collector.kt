/*
 * Collector behind SpecialFilterOk13 that forwards a value to the wrapped collector only when isOk
 * reports success.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.TJZTradePageData
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk13Collector(
    private val collector: FlowCollector<RequestResult<TJZTradePageData>>,
    private val outer: SpecialFilterOk13,
) : FlowCollector<RequestResult<TJZTradePageData>> {
    /**
     * Non-OK results are skipped without error, so collection carries on with the next upstream
     * value.
     */
    override suspend fun emit(value: RequestResult<TJZTradePageData>) {
        // Only successful results are passed on
        if (!value.isOk()) return
        collector.emit(value)
    }
}
