/*
 * Filters request results before passing them downstream unchanged, letting through only those for
 * which isOk() is true.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

class OkOnlyCollector(
    private val downstream: FlowCollector<RequestResult<JsonResultTechIndexData>>,
    private val outer: OkOnlyFlow
) : FlowCollector<RequestResult<JsonResultTechIndexData>> {
    override suspend fun emit(value: RequestResult<JsonResultTechIndexData>) {
        // Other results are dropped silently, so the downstream never sees them.
        if (!value.isOk()) return
        downstream.emit(value)
    }
}
