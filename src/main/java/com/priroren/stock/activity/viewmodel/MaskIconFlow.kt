/*
 * Exposes a Boolean flow as a flow of icon constants by routing each upstream value through
 * MaskIconCollector.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//遮罩图标显示逻辑
internal class MaskIconFlow(private val upstream: Flow<Boolean>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(MaskIconCollector(collector))
    }
}
