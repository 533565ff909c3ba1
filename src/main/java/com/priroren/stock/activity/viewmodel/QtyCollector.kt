/*
 * Emits the holding quantity with every "股" removed, so "300股" becomes "300"; a null page or qty
 * emits "--".
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.TJZTradePageData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 持仓数量流
 */
class QtyCollector(
    val downstream: FlowCollector<String>,
    val parent: QtyFlow
) : FlowCollector<TJZTradePageData.DataBean?> {
    override suspend fun emit(value: TJZTradePageData.DataBean?) {
        downstream.emit(value?.qty?.replace("股", "") ?: "--")
    }
}
