/*
 * Collector behind SpecialFilterOk11 that forwards a value to the wrapped collector only when isOk
 * reports success.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.DetailFiveData
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk11Collector(
    private val collector: FlowCollector<RequestResult<DetailFiveData>>,
    private val outer: SpecialFilterOk11,
) : FlowCollector<RequestResult<DetailFiveData>> {
    /**
     * Rejected results are dropped silently: nothing is emitted, and collection continues with the
     * next value.
     */
    override suspend fun emit(value: RequestResult<DetailFiveData>) {
        // Only successful results are passed on
        if (!value.isOk()) return
        collector.emit(value)
    }
}
