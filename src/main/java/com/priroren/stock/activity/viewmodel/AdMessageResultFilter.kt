/*
 * Wraps a flow of RequestResult<JsonRespMyFragment> and re-emits, in upstream order, only the
 * results for which isOk() returns true. Every other result is discarded without notice.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class AdMessageResultFilter(
    private val upstream: Flow<RequestResult<JsonRespMyFragment>>,
) : Flow<RequestResult<JsonRespMyFragment>> {

    override suspend fun collect(collector: FlowCollector<RequestResult<JsonRespMyFragment>>) {
        upstream.collect { requestResult ->
            if (requestResult.isOk()) {
                // Emitting inside the upstream lambda means the upstream waits until the
                // downstream collector has handled each kept result.
                collector.emit(requestResult)
            }
        }
    }

}
