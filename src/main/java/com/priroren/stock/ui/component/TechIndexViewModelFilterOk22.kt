/*
 * Strips the RequestResult wrapper from every upstream value and emits the JsonResultTechIndexData
 * payload, preserving order and one-to-one count.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

@OptIn(InternalCoroutinesApi::class)
class TechIndexViewModelFilterOk22(private val upstream: Flow<RequestResult<JsonResultTechIndexData>>) :
    Flow<JsonResultTechIndexData> {
    /**
     * Upstream must emit only RequestResult.OK values; any other kind makes the cast throw
     * ClassCastException, ending collection at the caller.
     */
    override suspend fun collect(collector: FlowCollector<JsonResultTechIndexData>) {
        // Unwraps the data of each result, which is expected to be OK
        return upstream.collect { value ->
            collector.emit((value as RequestResult.OK<JsonResultTechIndexData>).data)
        }
    }
}
