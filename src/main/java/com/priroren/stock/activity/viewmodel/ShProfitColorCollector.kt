package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class ShProfitColorCollector(
    private val collector: FlowCollector<Int>,
    private val `this$0`: ShProfitColorFlow
) : FlowCollector<AllAccountTradeTjzBean.DataBean.ShStockAccountBean> {
    override suspend fun emit(value: AllAccountTradeTjzBean.DataBean.ShStockAccountBean) {
        val value2 = value
        // The colour comes from tradeService.getColor on stockProfit, so one colour is
        // emitted per item.
        collector.emit(`this$0`.`this$0`.tradeService.getColor(value2.stockProfit))
    }
}
