/*
 * Emits, for each upstream request result, whether it is OK and carries a technical section in its
 * index data. It mirrors the pivot point availability check but tests tech instead.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@InternalCoroutinesApi
class TechAvailableFlow(
        private val upstream: Flow<RequestResult<*>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<RequestResult<*>> {
            override suspend fun emit(value: RequestResult<*>) {
                // Only the presence of tech is tested here, so its oscillator and average parts
                // may still be null.
                collector.emit(
                        ((value as? RequestResult.OK)?.data as JsonResultTechIndexData?)?.data?.tech != null
                )
            }
        })
    }
}
