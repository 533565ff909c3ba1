package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each HK account to its "profit(percent)" text; see TjzMap12Collector.
 */
internal class TjzMap12<T : Any>(private val upstream: Flow<T>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TjzMap12Collector(collector, this))
    }
}
