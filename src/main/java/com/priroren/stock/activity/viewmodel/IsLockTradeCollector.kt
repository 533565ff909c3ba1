/*
 * Turns each buy-page payload into a trade-lock Boolean and emits it downstream.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 是否锁定交易
 */
class IsLockTradeCollector(
    private val downstream: FlowCollector<Boolean>,
    private val outer: ForeignIsLockTradeFlow
) : FlowCollector<ForeignBuyPageData> {

    override suspend fun emit(value: ForeignBuyPageData) {
        //分发数据
        downstream.emit((value.isLockTrade.toIntOrNull() ?: 0) != 0)
    }

}
