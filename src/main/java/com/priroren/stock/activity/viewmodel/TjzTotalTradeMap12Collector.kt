package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class TjzTotalTradeMap12Collector(
    @JvmField val downstream: FlowCollector<String?>,
    @JvmField val parent: TjzTotalTradeMap12
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val data = value as AllAccountTradeTjzBean.DataBean.HkStockAccountBean
        // A null field is printed as "null", as in TjzTotalTradeMap14Collector.
        downstream.emit(data.stockProfit + "(" + data.stockProfitPercent + ")")
    }
}
