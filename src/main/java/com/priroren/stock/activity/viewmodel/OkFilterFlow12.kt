package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps OK results to their data; the cast throws ClassCastException on any non-OK value, so
 * feed it filtered input.
 */
class OkFilterFlow12(private val upstream: Flow<RequestResult<ForeignBuyPageData>>): Flow<ForeignBuyPageData> {

    /**
     * A failing cast ends collection with the exception propagating to the collector.
     */
    override suspend fun collect(collector: FlowCollector<ForeignBuyPageData>) {
        // Upstream is expected to carry only OK results at this point
        upstream.collect {value ->
            collector.emit((value as RequestResult.OK).data) }
    }
}
