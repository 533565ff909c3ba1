package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import com.priroren.stock.util.StockUtils
import kotlinx.coroutines.flow.FlowCollector

class ShHeaderNameCollector(private val collector: FlowCollector<String>, private val parent: ShHeaderNameFlow) : FlowCollector<AllAccountTradeTjzBean.DataBean.ShStockAccountBean> {
    override suspend fun emit(value: AllAccountTradeTjzBean.DataBean.ShStockAccountBean) {
        // The label reads StockUtils.getFundAccountType4A() twice rather than from value, so it
        // reflects that call's result at emit time.
        collector.emit("A股" + (if ("6002" == StockUtils.getFundAccountType4A()) "保证金账户" else "现金账户") + "(" + StockUtils.getFundAccountType4A() + ")")
    }
}
