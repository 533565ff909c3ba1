/*
 * Wraps an upstream of RequestResult values in a flow of the same type. Every value passes through
 * the isOk check in TechIndexViewModelSpecialFilterOk27Collector.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 返回原始数据的过滤操作
 * ViewModel中使用判断转换操作
 */
class TechIndexViewModelSpecialFilterOk27(private val upstream: Flow<RequestResult<JsonResultTechIndexData>>) :
    Flow<RequestResult<JsonResultTechIndexData>> {
    override suspend fun collect(collector: FlowCollector<RequestResult<JsonResultTechIndexData>>) {
        // Suspends until upstream ends, and each call gets its own filtering collector.
        upstream.collect(TechIndexViewModelSpecialFilterOk27Collector(collector,this))
    }
}
