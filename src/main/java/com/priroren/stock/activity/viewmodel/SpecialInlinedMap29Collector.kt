package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap29Collector(private val collector: FlowCollector<Boolean>, private val parent: SpecialInlinedMap29) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val it = value as AllAccountTradeTjzBean.DataBean.ShStockAccountBean
        // More than two positions means the list can be expanded; a null list counts as none.
        collector.emit((it.positionList?.size ?: 0) > 2)
    }
}
