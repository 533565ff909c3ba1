package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class ShTodayProfitCollector(private val collector: FlowCollector<String>, private val parent: ShTodayProfitFlow) : FlowCollector<AllAccountTradeTjzBean.DataBean.ShStockAccountBean> {
    override suspend fun emit(value: AllAccountTradeTjzBean.DataBean.ShStockAccountBean) {
        // Day profit and percent form one string, e.g. "5.00(1.2%)"; null fields appear as "null".
        collector.emit(value.dayStockProfit + "(" + value.dayStockProfitPercent + ")")
    }
}
