/*
 * Wraps a downstream collector and passes on only results for which isOk() is true; any other
 * result is dropped without being emitted.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

class OkFilterCollector3(private val downstream: FlowCollector<RequestResult<*>>): FlowCollector<RequestResult<*>> {

    override suspend fun emit(value: RequestResult<*>) {
        if (value.isOk()) {
            downstream.emit(value)
        }
    }
}
