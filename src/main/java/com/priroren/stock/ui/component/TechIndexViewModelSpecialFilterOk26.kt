/*
 * Maps a flow of RequestResult values to a flow of bare JsonResultTechIndexData by collecting
 * upstream through TechIndexViewModelSpecialFilterOk26Collector.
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
class TechIndexViewModelSpecialFilterOk26(private val upstream: Flow<RequestResult<JsonResultTechIndexData>>) :
Flow<JsonResultTechIndexData> {
    override suspend fun collect(collector: FlowCollector<JsonResultTechIndexData>) {
        // Upstream is collected once for each downstream collect, with its own collector instance.
        upstream.collect(TechIndexViewModelSpecialFilterOk26Collector(collector,this))
    }
}
