/*
 * Wraps a Boolean flow; every collect call collects the source anew and routes each value through
 * BoolMapCollector's pairing.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BoolMapFlow(
    private val source: Flow<Boolean>
) : Flow<Pair<Boolean, Int>> {

    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Int>>) {
        source.collect(BoolMapCollector(collector))
    }
}
