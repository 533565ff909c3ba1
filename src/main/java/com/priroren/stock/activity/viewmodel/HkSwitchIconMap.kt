/*
 * Turns each Boolean from an untyped flow into one of two resource ids, false giving the first and
 * true the second.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class HkSwitchIconMap(private val source: Flow<Any?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // A null or non-Boolean element makes the cast throw, ending collection.
        source.collect { isHk ->
            // drawable resource ids
            val v = if (!(isHk as Boolean)) 2131232311 else 2131232312
            collector.emit(v)
        }
    }
}
