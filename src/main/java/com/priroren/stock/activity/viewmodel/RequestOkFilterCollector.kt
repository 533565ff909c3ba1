/*
 * Forwards a request result downstream only when isOk() returns true; any other result is dropped
 * without emitting or throwing.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

/**
 * 只把请求成功的结果发给下游
 */
class RequestOkFilterCollector(
    private val downstream: FlowCollector<RequestResult<*>>,
    private val outer: RequestOkFilter
) : FlowCollector<RequestResult<*>> {
    override suspend fun emit(value: RequestResult<*>) {
        if (value.isOk()) {
            downstream.emit(value)
        }
    }
}
