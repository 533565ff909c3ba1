/*
 * A flow of color ints derived from asset beans. The model is public so each per-collect
 * HkDayProfitColorCollector can reach its service through this flow.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HkDayProfitColorFlow(
    private val upstream: Flow<*>,
    val model: TjzAccountViewModel,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(HkDayProfitColorCollector(collector, this))
    }
}
