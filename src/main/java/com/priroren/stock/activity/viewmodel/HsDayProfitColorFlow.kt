/*
 * A flow of color ints derived from HS asset beans. The model stays public so each new
 * HsDayProfitColorCollector can read its service through this flow.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HsDayProfitColorFlow(
    private val upstream: Flow<*>,
    val model: TjzAccountViewModel,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(HsDayProfitColorCollector(collector, this))
    }
}
