package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 只保留请求成功的结果
 */
class RequestOkFilter(private val source: Flow<RequestResult<*>>) : Flow<RequestResult<*>> {
    override suspend fun collect(collector: FlowCollector<RequestResult<*>>) {
        source.collect(RequestOkFilterCollector(collector, this))
    }
}
