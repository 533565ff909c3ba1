package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class ShProfitCollector(private val collector: FlowCollector<String>, private val parent: ShProfitFlow) : FlowCollector<AllAccountTradeTjzBean.DataBean.ShStockAccountBean> {
    override suspend fun emit(value: AllAccountTradeTjzBean.DataBean.ShStockAccountBean) {
        // Null fields are concatenated as "null", e.g. a null percent gives "12.3(null)".
        collector.emit(value.stockProfit + "(" + value.stockProfitPercent + ")")
    }
}
