/*
 * Emits the Int that tradeService.getColor returns for each account's dayStockProfit, taking the
 * view model from the UsTodayProfitColorFlow that created this collector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class UsTodayProfitColorCollector(
    private val collector: FlowCollector<Int>,
    private val map: UsTodayProfitColorFlow
) : FlowCollector<AllAccountTradeTjzBean.DataBean.UsStockAccountBean> {

    override suspend fun emit(value: AllAccountTradeTjzBean.DataBean.UsStockAccountBean) {
        val dayStockProfit = value.dayStockProfit
        this.collector.emit(this.map.viewModel.tradeService.getColor(dayStockProfit))
    }
}
