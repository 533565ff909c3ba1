/*
 * Emits dayStockProfit with dayStockProfitPercent in parentheses, so "-5.1" and "-0.4%" give
 * "-5.1(-0.4%)".
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class UsTodayProfitCollector(
    private val collector: FlowCollector<String>,
    private val map: UsTodayProfitFlow
) : FlowCollector<AllAccountTradeTjzBean.DataBean.UsStockAccountBean> {

    override suspend fun emit(value: AllAccountTradeTjzBean.DataBean.UsStockAccountBean) {
        val dayStockProfit = value.dayStockProfit
        val dayStockProfitPercent = value.dayStockProfitPercent
        // A template prints a null field as the text "null", giving "-5.1(null)" for a missing
        // percent.
        this.collector.emit("$dayStockProfit($dayStockProfitPercent)")
    }
}
