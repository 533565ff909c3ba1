package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Casts each value to HkStockAccountBean, so any other non-null type throws ClassCastException and
 * ends the collection.
 */
class TjzTotalTradeMap15Collector(
    @JvmField val downstream: FlowCollector<Int>,
    @JvmField val parent: TjzTotalTradeMap15
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val data = value as AllAccountTradeTjzBean.DataBean.HkStockAccountBean
        // This is based on dayStockProfit, unlike TjzTotalTradeMap13Collector, which colours
        // stockProfit.
        downstream.emit(
            parent.model.tradeService
                .getColor(data.dayStockProfit)
        )
    }
}
