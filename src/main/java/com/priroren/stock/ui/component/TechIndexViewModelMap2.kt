/*
 * A cold Flow that reports, for each upstream request result, whether it succeeded with non-null
 * tech-index data.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelMap2(private val upstream: Flow<RequestResult<*>?>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TechIndexViewModelMap2Collector(collector))
    }
}
