/*
 * Turns a flow of RequestResult values into a flow of their JsonResultTechIndexData payloads, one
 * payload per upstream value, in upstream order.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

@OptIn(InternalCoroutinesApi::class)
class TechIndexViewModelFilterOk2(private val upstream: Flow<RequestResult<JsonResultTechIndexData>>) :
    Flow<JsonResultTechIndexData> {
    /**
     * Any value that is not RequestResult.OK makes the cast throw ClassCastException, which ends
     * collection and reaches the caller of collect.
     */
    override suspend fun collect(collector: FlowCollector<JsonResultTechIndexData>) {
        // Unwraps the data of each result, which is expected to be OK
        return upstream.collect { value ->
            collector.emit((value as RequestResult.OK<JsonResultTechIndexData>).data)
        }
    }
}
