/*
 * Same inversion as NegatedBoolFlow but backed by NegatedBoolCollectorB; each collect call starts
 * a new upstream collection.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NegatedBoolFlowB(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        //将自己和目标收集器做绑定
        upstream.collect(NegatedBoolCollectorB(collector))
    }
}
