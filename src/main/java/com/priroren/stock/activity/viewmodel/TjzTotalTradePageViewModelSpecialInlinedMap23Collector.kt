package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class TjzTotalTradePageViewModelSpecialInlinedMap23Collector(
    private val collector: FlowCollector<Int>,
    private val map: TjzTotalTradePageViewModelSpecialInlinedMap23
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val data = value as AllAccountTradeTjzBean.DataBean.UsStockAccountBean
        // The colour follows the stock profit; SpecialInlinedMap25 colours the day profit.
        this.collector.emit(this.map.viewModel.tradeService.getColor(data.stockProfit))
    }
}
