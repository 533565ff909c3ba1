/*
 * Passes an upstream flow of DetailFiveData request results through SpecialFilterOk11Collector, so
 * downstream collectors see only OK results, still wrapped in RequestResult.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.DetailFiveData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk11(
    private val upstream: Flow<RequestResult<DetailFiveData>>,
) : Flow<RequestResult<DetailFiveData>> {
    /**
     * Each call wraps the given collector afresh.
     */
    override suspend fun collect(collector: FlowCollector<RequestResult<DetailFiveData>>) {
        @Suppress("UNCHECKED_CAST")
        upstream.collect(SpecialFilterOk11Collector(collector, this) as FlowCollector<RequestResult<DetailFiveData>>)
    }
}
