/*
 * Unwraps each RequestResult from the upstream flow into the JsonRespMyFragment it carries, which
 * is the input type AdMessageFlow and ActivityCenterFlow take, so they can be chained.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AdMessageResponseFlow(private val upstream: Flow<RequestResult<JsonRespMyFragment>>) :
    Flow<JsonRespMyFragment> {
    override suspend fun collect(collector: FlowCollector<JsonRespMyFragment>) {
        upstream.collect(object : FlowCollector<RequestResult<JsonRespMyFragment>> {
            override suspend fun emit(value: RequestResult<JsonRespMyFragment>) {
                // Every value must be a RequestResult.OK; any other result makes the cast throw
                // ClassCastException, which stops the collection.
                collector.emit(value.let { it as RequestResult.OK }.data)
            }
        })
    }
}
