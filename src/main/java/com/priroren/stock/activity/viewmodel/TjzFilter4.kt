/*
 * Wraps an upstream flow so that each collection routes its values through TjzFilter4Collector,
 * which does the filtering.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TjzFilter4<T>(private val upstream: Flow<T>) : Flow<T> where T : Any {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(TjzFilter4Collector(collector, this))
    }
}
