package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Unwraps the data of each result; every result is expected to be OK. */
@JvmInline
value class BrokersResponseFlow(private val upstream: Flow<RequestResult<JsonRespMyFragment>>) : Flow<JsonRespMyFragment> {
    override suspend fun collect(collector: FlowCollector<JsonRespMyFragment>) {
        // Any non-OK result fails the cast with ClassCastException and stops the flow; nothing is
        // filtered out before the cast.
        upstream.collect { value ->
            collector.emit((value as RequestResult.OK<JsonRespMyFragment>).data)
        }
    }
}
