package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an upstream flow and emits one String? for each upstream value, by way of
 * HkProfitCollector.
 */
class HkProfitFlow(@JvmField val upstream: Flow<Any?>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(HkProfitCollector(collector, this))
    }
}
