/*
 * Forwards to the downstream collector only the upstream values that isOk accepts, and drops the
 * rest without raising an error.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialFilterOk13Collector(
    private val downstream: FlowCollector<RequestResult<JsonResultTechIndexData>>,
    private val this_specialFilter: TechIndexViewModelSpecialFilterOk13
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a RequestResult makes this cast throw, which ends the whole
        // collection.
        if (!(value as RequestResult<*>).isOk()) return
        // The generic argument is unchecked, so the payload type is not verified here.
        downstream.emit(value as RequestResult<JsonResultTechIndexData>)
    }
}
