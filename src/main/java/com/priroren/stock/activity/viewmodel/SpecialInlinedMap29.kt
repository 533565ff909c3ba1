/*
 * Adapts an untyped upstream flow into a Flow<Boolean> by collecting it through a wrapping
 * collector.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap29(private val source: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call subscribes to the source again, with a fresh wrapper holding the
        // downstream collector.
        source.collect(SpecialInlinedMap29Collector(collector, this))
    }
}
