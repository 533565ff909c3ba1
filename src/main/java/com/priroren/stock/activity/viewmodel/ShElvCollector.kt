package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class ShElvCollector(
    private val collector: FlowCollector<String>,
    private val parent: ShElvFlow
) : FlowCollector<AllAccountTradeTjzBean.DataBean.ShStockAccountBean> {
    override suspend fun emit(value: AllAccountTradeTjzBean.DataBean.ShStockAccountBean) {
        // A null stockElv is shown as "--", so the downstream never receives null.
        val stockElv = value.stockElv ?: "--"
        collector.emit(stockElv)
    }
}
