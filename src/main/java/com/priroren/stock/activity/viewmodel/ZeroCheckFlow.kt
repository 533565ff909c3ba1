/*
 * Emits true for each upstream status equal to "0" and false otherwise, so null also maps to
 * false.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZeroCheckFlow(
    private val source: Flow<String?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { status ->
            collector.emit("0" == status)
        }
    }
}
