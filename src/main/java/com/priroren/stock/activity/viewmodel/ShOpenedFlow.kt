package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShOpenedFlow(
    private val source: Flow<AllAccountTradeTjzBean.DataBean.ShStockAccountBean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        this.source.collect(ShOpenedCollector(collector, this))
    }
}
