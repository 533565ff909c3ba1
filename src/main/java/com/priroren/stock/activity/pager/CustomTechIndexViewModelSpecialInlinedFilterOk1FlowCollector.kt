/*
 * Receives every upstream value and forwards only those for which isOk() is true to the downstream
 * collector, in the same order and within the same suspending call.
 */
package com.priroren.stock.activity.pager

import com.priroren.stock.data.entity.JsonResultTechIndexConfig
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

class CustomTechIndexViewModelSpecialInlinedFilterOk1FlowCollector(
    private val downstream: FlowCollector<RequestResult<JsonResultTechIndexConfig>>,
    private val source: CustomTechIndexViewModelSpecialInlinedFilterOk1
) : FlowCollector<RequestResult<JsonResultTechIndexConfig>> {

    override suspend fun emit(value: RequestResult<JsonResultTechIndexConfig>) {
        // A value that fails isOk() is dropped silently: emit returns Unit and nothing reaches the
        // downstream collector.
        return if (value.isOk()) downstream.emit(value) else Unit
    }

}
