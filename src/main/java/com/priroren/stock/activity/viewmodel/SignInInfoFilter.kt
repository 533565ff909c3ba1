/*
 * Forwards only the sign-in info results for which isOk() returns true, in the order the upstream
 * produces them. Every other result is dropped without reaching the collector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespSignInfo
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class SignInInfoFilter(
    private val upstream: Flow<RequestResult<JsonRespSignInfo>>,
) : Flow<RequestResult<JsonRespSignInfo>> {

    override suspend fun collect(collector: FlowCollector<RequestResult<JsonRespSignInfo>>) {
        upstream.collect { requestResult ->
            if (requestResult.isOk()) {
                // The upstream waits on this emit, so a slow collector also slows production.
                collector.emit(requestResult)
            }
        }
    }

}
