/*
 * Formats each HK stock account's daily profit as dayStockProfit(dayStockProfitPercent) text for
 * HkTodayProfitFlow.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class HkTodayProfitCollector(
    @JvmField val downstream: FlowCollector<String?>,
    @JvmField val parent: HkTodayProfitFlow
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null or any other type fails this cast and stops the collection, so the upstream must
        // emit only HkStockAccountBean.
        val data = value as AllAccountTradeTjzBean.DataBean.HkStockAccountBean
        // String concatenation prints a null field as "null", for example "12.5(null)".
        downstream.emit(data.dayStockProfit + "(" + data.dayStockProfitPercent + ")")
    }
}
