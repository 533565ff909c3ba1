package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShTodayProfitFlow(private val source: Flow<AllAccountTradeTjzBean.DataBean.ShStockAccountBean>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ShTodayProfitCollector(collector, this))
    }
}
