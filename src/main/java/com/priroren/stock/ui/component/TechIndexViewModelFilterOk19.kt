/*
 * Passes downstream only the RequestResult values from upstream whose isOk() check holds, keeping
 * each wrapper and their order.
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
class TechIndexViewModelFilterOk19(private val upstream: Flow<RequestResult<JsonResultTechIndexData>>) :
    Flow<RequestResult<JsonResultTechIndexData>> {
    /**
     * Every call starts a fresh upstream collection; emit suspends until downstream handles a
     * value, and rejected values are dropped with no signal.
     */
    override suspend fun collect(collector: FlowCollector<RequestResult<JsonResultTechIndexData>>) {
        // Forwards only successful results
        return upstream.collect { value ->
            if (value.isOk()) collector.emit(value)
        }
    }
}
