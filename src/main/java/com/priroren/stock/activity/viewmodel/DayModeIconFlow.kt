/*
 * Wraps a Boolean flow so that each collector receives the constants produced by
 * DayModeIconCollector.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//日夜模式图标显示逻辑
internal class DayModeIconFlow(private val upstream: Flow<Boolean>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(DayModeIconCollector(collector))
    }
}
