/*
 * Casts each upstream value to HkStockAccountBean and emits the Int from tradeService.getColor,
 * taking the view model from the parent HkTodayProfitColorFlow.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class HkTodayProfitColorCollector(
    @JvmField val downstream: FlowCollector<Int>,
    @JvmField val parent: HkTodayProfitColorFlow
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value of another type makes the cast throw, which ends the collection.
        val data = value as AllAccountTradeTjzBean.DataBean.HkStockAccountBean
        // This is based on dayStockProfit, unlike HkProfitColorCollector, which colours
        // stockProfit.
        downstream.emit(
            parent.model.tradeService
                .getColor(data.dayStockProfit)
        )
    }
}
