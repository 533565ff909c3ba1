/*
 * Each collect call subscribes to the number flow and relays every value, converted to text by
 * DoubleToStringCollector.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoubleToStringFlow(val upstream: Flow<Number>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DoubleToStringCollector(collector, this@DoubleToStringFlow))
    }
}
