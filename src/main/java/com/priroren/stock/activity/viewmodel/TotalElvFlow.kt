package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A null upstream bean throws NullPointerException here and terminates collection.
 */
class TotalElvFlow(private val source: Flow<AllAccountTradeTjzBean.DataBean.TotalAccountBean?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect { it: AllAccountTradeTjzBean.DataBean.TotalAccountBean? ->
            collector.emit(it!!.getToltalElv())
        }
    }
}
