package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Unwraps the data of each result; every result is expected to be OK. */
@JvmInline
value class UserInfoResponseFlow(private val upstream: Flow<RequestResult<JsonRespMyFragment>>) : Flow<JsonRespMyFragment> {
    override suspend fun collect(collector: FlowCollector<JsonRespMyFragment>) {
        // A value that is not RequestResult.OK makes the cast throw ClassCastException, which ends
        // collection and reaches the collector's caller.
        upstream.collect { value ->
            collector.emit((value as RequestResult.OK<JsonRespMyFragment>).data)
        }
    }
}
