/*
 * Emits to the downstream collector the data of each RequestResult.OK it receives.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialFilterOk28Collector(
    private val collector: FlowCollector<JsonResultTechIndexData>,
    private val wrapper: TechIndexViewModelSpecialFilterOk28
) :
    FlowCollector<RequestResult<JsonResultTechIndexData>> {
    override suspend fun emit(value: RequestResult<JsonResultTechIndexData>) {
        // The cast lets only OK values past this point and throws ClassCastException for any
        // other. It also smart-casts value for the data access below.
        value as RequestResult.OK  // 在这里类型转换
        collector.emit(value.data)
    }

}
