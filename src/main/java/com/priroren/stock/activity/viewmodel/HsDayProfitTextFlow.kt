/*
 * Wraps an untyped upstream as a Flow of strings. Each collect formats values through a new
 * HsDayProfitTextCollector.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HsDayProfitTextFlow(
    private val upstream: Flow<*>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(HsDayProfitTextCollector(collector))
    }
}
