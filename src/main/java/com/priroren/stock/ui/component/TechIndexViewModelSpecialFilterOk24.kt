/*
 * Exposes an upstream of RequestResult values as a flow of their JsonResultTechIndexData payloads.
 * Each value is handed to TechIndexViewModelSpecialFilterOk24Collector, which unwraps it.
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
    class TechIndexViewModelSpecialFilterOk24(private val upstream: Flow<RequestResult<JsonResultTechIndexData>>) :
        Flow<JsonResultTechIndexData> {
        override suspend fun collect(collector: FlowCollector<JsonResultTechIndexData>) {
            // Each collect wraps the downstream collector anew and suspends until upstream
            // completes or throws.
            upstream.collect(TechIndexViewModelSpecialFilterOk24Collector(collector,this))
        }
    }
