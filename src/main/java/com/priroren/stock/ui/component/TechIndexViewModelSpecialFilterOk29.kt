/*
 * Filters an upstream of RequestResult values without changing their type.
 * TechIndexViewModelSpecialFilterOk29Collector discards the ones that fail isOk.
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
class TechIndexViewModelSpecialFilterOk29(private val upstream: Flow<RequestResult<JsonResultTechIndexData>>) :
    Flow<RequestResult<JsonResultTechIndexData>> {
    override suspend fun collect(collector: FlowCollector<RequestResult<JsonResultTechIndexData>>) {
        // Each collection runs upstream to completion with a new collector.
        upstream.collect(TechIndexViewModelSpecialFilterOk29Collector(collector,this))
    }
}
