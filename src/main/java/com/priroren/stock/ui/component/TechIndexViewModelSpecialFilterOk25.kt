/*
 * Filters an upstream of RequestResult values and keeps their element type. Each value is routed
 * through TechIndexViewModelSpecialFilterOk25Collector before it can reach the downstream
 * collector.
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
class TechIndexViewModelSpecialFilterOk25(private val upstream: Flow<RequestResult<JsonResultTechIndexData>>) :
    Flow<RequestResult<JsonResultTechIndexData>> {
    override suspend fun collect(collector: FlowCollector<RequestResult<JsonResultTechIndexData>>) {
        // A new filtering collector is built for each collect call.
        upstream.collect(TechIndexViewModelSpecialFilterOk25Collector(collector,this))
    }
}
