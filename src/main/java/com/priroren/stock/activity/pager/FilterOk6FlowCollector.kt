/*
 * Unwraps each request result into its config payload and forwards it in the same coroutine; a
 * value that is not RequestResult.OK makes the cast throw ClassCastException, which ends
 * collection.
 */
package com.priroren.stock.activity.pager

import com.priroren.stock.data.entity.JsonResultTechIndexConfig
import com.priroren.stock.kotlin.ktx.RequestResult

class FilterOk6FlowCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<JsonResultTechIndexConfig>) : kotlinx.coroutines.flow.FlowCollector<RequestResult<JsonResultTechIndexConfig>> {
    override suspend fun emit(value: RequestResult<JsonResultTechIndexConfig>) {
        // Upstream only delivers OK results; unwrap their payload
        collector.emit((value as RequestResult.OK<JsonResultTechIndexConfig>).data)
    }
}
