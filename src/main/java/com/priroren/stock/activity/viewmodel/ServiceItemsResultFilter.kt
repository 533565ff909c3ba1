package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * 过滤 "我的"页面网络请求结果
 */
class ServiceItemsResultFilter(
    private val upstream: Flow<RequestResult<JsonRespMyFragment>>,
) : Flow<RequestResult<JsonRespMyFragment>> {

    /**
     * Forwards a result only when isOk() holds. Other results are dropped without an emission or
     * an exception, so a failing request leaves the collector with nothing new.
     */
    override suspend fun collect(collector: FlowCollector<RequestResult<JsonRespMyFragment>>) {
        upstream.collect { requestResult ->
            if (requestResult.isOk()) {
                collector.emit(requestResult)
            }
        }
    }

}
