/*
 * Turns each upstream Boolean into one of four integer constants, chosen by that value together
 * with isDayMode(), and emits it downstream.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.isDayMode

import kotlinx.coroutines.flow.FlowCollector

//日夜模式图标显示逻辑收集器
internal class DayModeIconCollector(private val downstream: FlowCollector<Int>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // isDayMode() is checked on every emission, so a mode change shows up only with the next
        // upstream value.
        downstream.emit(
            if (!value) {
                // 表示 OFF
                if (!isDayMode()) 2131232382 else 2131232381
            } else {
                // 表示 ON
                if (!isDayMode()) 2131232386 else 2131231791
            }
        )
    }
}
