package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.DetailFiveData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps DetailFiveData from OK results; a non-OK value throws ClassCastException, which aborts
 * the collection in progress.
 */
class OkFilterFlow2(private val upstream: Flow<RequestResult<DetailFiveData>>): Flow<DetailFiveData> {

    override suspend fun collect(collector: FlowCollector<DetailFiveData>) {
        // Upstream is expected to carry only OK results at this point
        upstream.collect {value ->
            collector.emit((value as RequestResult.OK).data) }
    }
}
