/*
 * Casts each incoming RequestResult to OK and emits its data downstream.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialFilterOk26Collector(
    private val collector: FlowCollector<JsonResultTechIndexData>,
    private val wrapper: TechIndexViewModelSpecialFilterOk26
) :
    FlowCollector<RequestResult<JsonResultTechIndexData>> {
    override suspend fun emit(value: RequestResult<JsonResultTechIndexData>) {
        // Any other RequestResult subtype fails this cast with ClassCastException. The exception
        // propagates through upstream.collect to whoever collects the outer flow.
        value as RequestResult.OK  // 在这里类型转换
        collector.emit(value.data)
    }
}
