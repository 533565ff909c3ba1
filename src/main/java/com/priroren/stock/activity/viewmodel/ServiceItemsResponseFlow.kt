package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same unwrapping as AdMessageResponseFlow, kept as its own type, one item out per item in.
 */
class ServiceItemsResponseFlow(private val upstream: Flow<RequestResult<JsonRespMyFragment>>) :
    Flow<JsonRespMyFragment> {

    override suspend fun collect(collector: FlowCollector<JsonRespMyFragment>) {
        upstream.collect(object : FlowCollector<RequestResult<JsonRespMyFragment>> {

            override suspend fun emit(value: RequestResult<JsonRespMyFragment>) {
                // A result that is not RequestResult.OK fails the cast with ClassCastException and
                // ends collection.
                collector.emit(value.let { it as RequestResult.OK }.data)
            }
        })
    }
}
