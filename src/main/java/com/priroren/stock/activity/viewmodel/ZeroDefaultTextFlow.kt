/*
 * Replaces null strings in an upstream flow with "0" and passes every non-null string through
 * unchanged, emitting one output per input.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZeroDefaultTextFlow(private val upstream: Flow<String?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(Collector(collector, this))
    }

    class Collector(private val collector: FlowCollector<String>, private val outer: ZeroDefaultTextFlow) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            // Only null is replaced, so a blank or whitespace-only value is forwarded as it is.
            collector.emit(value ?: "0")
        }

    }
}
