package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShHeaderNameFlow(private val source: Flow<AllAccountTradeTjzBean.DataBean.ShStockAccountBean>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Emits one account label per upstream item, ignoring the item's own fields.
        source.collect(ShHeaderNameCollector(collector, this))
    }
}
