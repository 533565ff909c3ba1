/*
 * Emits each upstream string unchanged and substitutes "0" for null. It behaves the same as
 * ZeroDefaultTextFlow but is declared as a separate type.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZeroDefaultTextFlowAlt(private val upstream: Flow<String?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(Collector(collector, this))
    }

    class Collector(
        private val collector: FlowCollector<String>,
        private val outer: ZeroDefaultTextFlowAlt
    ) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            // The upstream collects directly into this collector, so each emit suspends until the
            // downstream collector has handled the value.
            collector.emit(value ?: "0")
        }

    }
}
