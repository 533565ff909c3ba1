/*
 * Maps each upstream Boolean to one of two integer constants and emits it downstream.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.FlowCollector

//遮罩图标显示逻辑收集器
internal class MaskIconCollector(private val downstream: FlowCollector<Int>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Inverting means false selects the first constant and true selects the second.
        val isMask = value.not()
        // 两种状态各用一张图片资源
        downstream.emit(if (isMask) 2131232311 else 2131232312)
    }
}
