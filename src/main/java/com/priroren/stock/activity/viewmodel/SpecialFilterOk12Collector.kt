/*
 * Collector behind SpecialFilterOk12 that emits the data of each upstream result to the wrapped
 * collector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.DetailFiveData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk12Collector(
    private val collector: FlowCollector<DetailFiveData>,
    private val outer: SpecialFilterOk12,
) : FlowCollector<RequestResult<DetailFiveData>> {
    /**
     * A value that is not RequestResult.OK fails the cast below with ClassCastException and aborts
     * the collection, so upstream must deliver only OK results.
     */
    override suspend fun emit(value: RequestResult<DetailFiveData>) {
        // Unwraps the payload of a successful result
        val data = (value as RequestResult.OK<DetailFiveData>).data
        collector.emit(data)
    }
}
