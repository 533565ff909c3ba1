/*
 * Filters an upstream RequestResult flow so that only values passing isOk() reach the collector,
 * still wrapped and in arrival order.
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
class TechIndexViewModelFilterOk21(private val upstream: Flow<RequestResult<JsonResultTechIndexData>>) :
    Flow<RequestResult<JsonResultTechIndexData>> {
    /**
     * Each collect call re-collects upstream; a value failing isOk() is skipped silently, and emit
     * suspends until the downstream collector returns.
     */
    override suspend fun collect(collector: FlowCollector<RequestResult<JsonResultTechIndexData>>) {
        // Forwards only successful results
        return upstream.collect { value ->
            if (value.isOk()) collector.emit(value)
        }
    }
}
