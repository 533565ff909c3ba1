/*
 * Filters request results by isOk(), dropping the others without emitting anything.
 */
package com.priroren.stock.activity.pager

import com.priroren.stock.data.entity.JsonResultTechIndexConfig
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk

class FilterOk7FlowCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<RequestResult<JsonResultTechIndexConfig>>) : kotlinx.coroutines.flow.FlowCollector<RequestResult<JsonResultTechIndexConfig>> {
    override suspend fun emit(value: RequestResult<JsonResultTechIndexConfig>) {
        // Returning here skips the value without throwing, so a failed result never reaches
        // downstream and upstream keeps emitting.
        if (!value.isOk()) return
        collector.emit(value)
    }
}
