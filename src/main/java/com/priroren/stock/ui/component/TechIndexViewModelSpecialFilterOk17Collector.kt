/*
 * Forwards to the downstream collector only the upstream values that isOk accepts, and skips all
 * other results without an error.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialFilterOk17Collector(
    private val downstream: FlowCollector<RequestResult<JsonResultTechIndexData>>,
    private val this_specialFilter: TechIndexViewModelSpecialFilterOk17
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a RequestResult makes this cast throw, and the exception ends the
        // collection.
        if (!(value as RequestResult<*>).isOk()) return
        // The generic argument is unchecked, so the payload type is not verified before it is
        // emitted.
        downstream.emit(value as RequestResult<JsonResultTechIndexData>)
    }
}
