/*
 * Maps each RequestResult from upstream to the JsonResultTechIndexData it carries, so collectors
 * see bare payloads in the same order and count.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

@OptIn(InternalCoroutinesApi::class)
class TechIndexViewModelFilterOk20(private val upstream: Flow<RequestResult<JsonResultTechIndexData>>) :
    Flow<JsonResultTechIndexData> {
    /**
     * The precondition is that upstream yields only RequestResult.OK; another subtype fails the
     * cast with ClassCastException and stops this collection.
     */
    override suspend fun collect(collector: FlowCollector<JsonResultTechIndexData>) {
        // Unwraps the data of each result, which is expected to be OK
        return upstream.collect { value ->
            collector.emit((value as RequestResult.OK<JsonResultTechIndexData>).data)
        }
    }
}
