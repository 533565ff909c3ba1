/*
 * Maps an upstream flow of DetailFiveData request results to bare DetailFiveData by collecting
 * upstream through SpecialFilterOk12Collector, which unwraps each payload.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.DetailFiveData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk12(
    private val upstream: Flow<RequestResult<DetailFiveData>>,
) : Flow<DetailFiveData> {
    override suspend fun collect(collector: FlowCollector<DetailFiveData>) {
        @Suppress("UNCHECKED_CAST")
        upstream.collect(SpecialFilterOk12Collector(collector, this) as FlowCollector<RequestResult<DetailFiveData>>)
    }
}
