/*
 * Lets through from upstream only the RequestResult values for which isOk() is true, unchanged and
 * in the order received.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

@OptIn(InternalCoroutinesApi::class)
class TechIndexViewModelFilterOk23(private val upstream: Flow<RequestResult<JsonResultTechIndexData>>) :
    Flow<RequestResult<JsonResultTechIndexData>> {
    /**
     * Upstream is collected again on every call; emit suspends until downstream finishes each
     * value, and values failing isOk() vanish without notice.
     */
    override suspend fun collect(collector: FlowCollector<RequestResult<JsonResultTechIndexData>>) {
        // Forwards only successful results
        return upstream.collect { value ->
            if (value.isOk()) collector.emit(value)
        }
    }
}
