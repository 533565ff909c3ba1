/*
 * Maps each upstream request result to a Boolean that says whether its technical-index data
 * carries oscillator or moving-average indicators. Every upstream value produces exactly one
 * emission, and each collection of this flow collects the upstream again.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@InternalCoroutinesApi
class OscillatorOrAverageFlow(
        private val upstream: Flow<RequestResult<*>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<RequestResult<*>> {
            override suspend fun emit(value: RequestResult<*>) {
                // A result that is not OK, or OK data that is null, leaves data null, so the chain
                // below yields false.
                val data = (value as? RequestResult.OK)?.data as JsonResultTechIndexData?
                // Oscillator indicators are checked first, moving averages only when those are absent
                val tmp = data?.data?.tech?.oscillatorTech
                        ?: data?.data?.tech?.averageTech
                collector.emit(tmp != null)
            }
        })
    }
}
