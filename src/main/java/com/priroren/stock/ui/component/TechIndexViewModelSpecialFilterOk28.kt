/*
 * Converts an upstream of RequestResult into a flow of JsonResultTechIndexData, with
 * TechIndexViewModelSpecialFilterOk28Collector doing the unwrapping of each value.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 原始类型的special 过滤操作
 * ViewModel中使用判断转换操作
 */
class TechIndexViewModelSpecialFilterOk28(private val upstream: Flow<RequestResult<JsonResultTechIndexData>>) :
    Flow<JsonResultTechIndexData> {
    override suspend fun collect(collector: FlowCollector<JsonResultTechIndexData>) {
        // The downstream collector is wrapped freshly for every collect, and errors thrown while
        // unwrapping surface here.
        upstream.collect(TechIndexViewModelSpecialFilterOk28Collector(collector,this))
    }
}
