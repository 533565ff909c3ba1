package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShElvFlow(private val source: Flow<AllAccountTradeTjzBean.DataBean.ShStockAccountBean>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Maps each ShStockAccountBean to one string; completion and errors pass straight through
        // from source.
        source.collect(ShElvCollector(collector, this))
    }
}
