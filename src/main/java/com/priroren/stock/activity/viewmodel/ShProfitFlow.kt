package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShProfitFlow(private val source: Flow<AllAccountTradeTjzBean.DataBean.ShStockAccountBean>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Produces a combined profit string for every ShStockAccountBean from source, preserving
        // order.
        source.collect(ShProfitCollector(collector, this))
    }
}
