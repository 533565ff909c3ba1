/*
 * Maps a stream of nullable doubles to display text. It emits "--" for null or zero and the
 * number's default string form otherwise, one string per upstream value.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoubleTextFlow(private val upstream: Flow<Double?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(Collector(collector, this))
    }

    class Collector(
        private val collector: FlowCollector<String>,
        private val outer: DoubleTextFlow
    ) : FlowCollector<Double?> {
        /**
         * For example, 12.5 becomes "12.5", while null and 0.0 both become "--".
         */
        override suspend fun emit(value: Double?) {
            collector.emit(
                if (value == null || value == 0.0) "--" else "$value"
            )
        }
    }
}
