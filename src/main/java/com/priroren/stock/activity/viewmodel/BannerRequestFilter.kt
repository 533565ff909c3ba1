/*
 * Narrows a flow of banner request results to those for which isOk() returns true. Other results
 * are dropped, so downstream code sees nothing for them.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespBannerV2
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class BannerRequestFilter(
    private val upstream: Flow<RequestResult<JsonRespBannerV2>>
) : Flow<RequestResult<JsonRespBannerV2>> {

    override suspend fun collect(collector: FlowCollector<RequestResult<JsonRespBannerV2>>) {
        // Collecting this flow again starts a new collection of the upstream, which may repeat its
        // work.
        upstream.collect { requestResult ->
            if (requestResult.isOk()) {
                collector.emit(requestResult)
            }
        }
    }

}
