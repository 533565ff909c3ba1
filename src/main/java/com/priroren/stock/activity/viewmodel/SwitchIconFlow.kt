/*
 * Wraps a Boolean flow so that each collect emits one drawable id per value, through
 * SwitchIconCollector.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwitchIconFlow(val upstream: Flow<Boolean>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(SwitchIconCollector(collector))
    }
}
