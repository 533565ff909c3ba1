/*
 * Discards search results for which isOk() is false and forwards the rest unchanged, in upstream
 * order; SearchMapper's cast to RequestResult.OK depends on this running first.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespSearch
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

internal class SearchFilterCollector(
    private val downstream: FlowCollector<RequestResult<JsonRespSearch>>,
    private val parent: SearchFilter
) : FlowCollector<RequestResult<JsonRespSearch>> {
    override suspend fun emit(value: RequestResult<JsonRespSearch>) {
        if (!value.isOk()) {
            return
        }
        downstream.emit(value)
    }
}
