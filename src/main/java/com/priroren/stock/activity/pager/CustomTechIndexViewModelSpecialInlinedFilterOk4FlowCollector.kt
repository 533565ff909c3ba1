/*
 * Unwraps each upstream result and emits its data downstream; it does no filtering of its own.
 */
package com.priroren.stock.activity.pager

import com.priroren.stock.data.entity.JsonResultTechIndexConfig
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

class CustomTechIndexViewModelSpecialInlinedFilterOk4FlowCollector(
    private val downstream: FlowCollector<JsonResultTechIndexConfig>,
    private val source: CustomTechIndexViewModelSpecialInlinedFilterOk4
) : FlowCollector<RequestResult<JsonResultTechIndexConfig>> {

    override suspend fun emit(value: RequestResult<JsonResultTechIndexConfig>) {
        // Every value must already be a RequestResult.OK: the cast throws ClassCastException on
        // any other variant, so upstream must keep only OK results.
        return downstream.emit((value as RequestResult.OK<JsonResultTechIndexConfig>).data)
    }

}
