/*
 * Flow of the HK account's stockElv text: each collect re-collects the upstream through
 * HkElvCollector, one string per value.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HkElvFlow<T>(private val upstream: Flow<T>) : Flow<String> where T : Any {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(HkElvCollector(collector, this))
    }
}
