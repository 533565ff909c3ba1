package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class ShStockAccountCollector(
    private val collector: FlowCollector<AllAccountTradeTjzBean.DataBean.ShStockAccountBean?>,
    private val map: ShStockAccountFlow
) : FlowCollector<AllAccountTradeTjzBean?> {

    override suspend fun emit(value: AllAccountTradeTjzBean?) {
        // A null bean or null data emits null rather than being skipped, so downstream sees it go
        // empty.
        this.collector.emit(value?.data?.shStockAccount)
    }
}
