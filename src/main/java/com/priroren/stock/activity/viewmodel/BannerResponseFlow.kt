/*
 * Unwraps each RequestResult from the upstream flow into its JsonRespBannerV2, whose output is the
 * input type BannerDataFlow takes.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespBannerV2
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BannerResponseFlow(private val upstream: Flow<RequestResult<JsonRespBannerV2>>) :
    Flow<JsonRespBannerV2> {

    override suspend fun collect(collector: FlowCollector<JsonRespBannerV2>) {
        upstream.collect(object : FlowCollector<RequestResult<JsonRespBannerV2>> {
            override suspend fun emit(value: RequestResult<JsonRespBannerV2>) {
                // Only RequestResult.OK values pass; any other result fails the cast with
                // ClassCastException and ends the collection.
                collector.emit(value.let { it as RequestResult.OK }.data)
            }
        })
    }
}
