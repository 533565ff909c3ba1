/*
 * Collects the non-null upstream through HkHeaderNameCollector, which hands Strings on to the
 * collector given here.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HkHeaderNameFlow<T>(private val upstream: Flow<T>) : Flow<String> where T : Any {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(HkHeaderNameCollector(collector, this))
    }
}
