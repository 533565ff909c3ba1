/*
 * Collects the untyped upstream through HkTodayProfitCollector, which hands String? values on to
 * the given collector.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HkTodayProfitFlow(@JvmField val upstream: Flow<Any?>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(HkTodayProfitCollector(collector, this))
    }
}
