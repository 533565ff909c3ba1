package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class ShProfitColorCollector(
    private val collector: FlowCollector<Int>,
    private val parent: ShProfitColorFlow
) : FlowCollector<AllAccountTradeTjzBean.DataBean.ShStockAccountBean> {
    override suspend fun emit(value: AllAccountTradeTjzBean.DataBean.ShStockAccountBean) {
        // The colour comes from tradeService.getColor on stockProfit, so one colour is
        // emitted per item.
        collector.emit(parent.viewModel.tradeService.getColor(value.stockProfit))
    }
}
