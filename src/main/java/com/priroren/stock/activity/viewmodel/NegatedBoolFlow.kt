/*
 * Inverts a Boolean flow lazily: nothing runs until collect, which collects the upstream and
 * inverts each value through NegatedBoolCollector.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NegatedBoolFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        //将自己和目标收集器做绑定
        upstream.collect(NegatedBoolCollector(collector))
    }
}
