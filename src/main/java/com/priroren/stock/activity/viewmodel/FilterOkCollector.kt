/*
 * Passes on only the request results for which isOk returns true, and drops the rest silently.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

class FilterOkCollector<T : Any>(
    private val downstream: FlowCollector<RequestResult<T>>,
    private val outer: FilterOkFlow<T>
) : FlowCollector<RequestResult<T>> {

    override suspend fun emit(value: RequestResult<T>) {
        //分发数据
        if (!value.isOk()) {
            // Returning without emitting drops this item while the flow keeps running.
            return
        }

        downstream.emit(value)
    }

}
