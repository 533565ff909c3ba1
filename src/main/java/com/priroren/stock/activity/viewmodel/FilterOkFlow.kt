/*
 * Filters an upstream of request results down to those that isOk accepts, without changing their
 * type.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤加载失败
 */
class FilterOkFlow<T : Any>(
    private val upstream: Flow<RequestResult<T>>
) : Flow<RequestResult<T>> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<RequestResult<T>>) {
        // A new FilterOkCollector wraps the caller's collector on each collection.
        upstream.collect(FilterOkCollector<T>(collector, this))
    }

}
