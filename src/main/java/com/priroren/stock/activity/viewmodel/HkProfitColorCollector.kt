/*
 * Casts each upstream value to HkStockAccountBean and emits the Int that tradeService.getColor
 * returns for its stockProfit, reaching the view model through the parent flow.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class HkProfitColorCollector(
    @JvmField val downstream: FlowCollector<Int>,
    @JvmField val parent: HkProfitColorFlow
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val data = value as AllAccountTradeTjzBean.DataBean.HkStockAccountBean
        downstream.emit(
            parent.model.tradeService
                .getColor(data.stockProfit)
        )
    }
}
