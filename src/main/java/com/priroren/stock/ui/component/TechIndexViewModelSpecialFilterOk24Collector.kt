/*
 * Unwraps each RequestResult into its data for the downstream collector.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialFilterOk24Collector(
    private val collector: FlowCollector<JsonResultTechIndexData>,
    private val wrapper: TechIndexViewModelSpecialFilterOk24
) :
    FlowCollector<RequestResult<JsonResultTechIndexData>> {
    override suspend fun emit(value: RequestResult<JsonResultTechIndexData>) {
        // A value that is not RequestResult.OK makes this cast throw ClassCastException, which
        // ends the upstream collect. After the cast, value is smart-cast, so its data is
        // reachable.
        value as RequestResult.OK  // 在这里类型转换
        collector.emit(value.data)
    }
}
