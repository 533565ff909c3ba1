/*
 * Turns each HK stock account value into a profit(percent) text for HkProfitFlow.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class HkProfitCollector(
    @JvmField val downstream: FlowCollector<String?>,
    @JvmField val parent: HkProfitFlow
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or any other type fails this cast and ends the collection.
        val data = value as AllAccountTradeTjzBean.DataBean.HkStockAccountBean
        // A null field is printed as "null", as in HkTodayProfitCollector.
        downstream.emit(data.stockProfit + "(" + data.stockProfitPercent + ")")
    }
}
