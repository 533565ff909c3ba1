/*
 * Wraps an untyped upstream as a Flow of strings. Each collect formats values through a new
 * HkStockProfitTextCollector.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HkStockProfitTextFlow(
    private val upstream: Flow<*>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(HkStockProfitTextCollector(collector))
    }
}
