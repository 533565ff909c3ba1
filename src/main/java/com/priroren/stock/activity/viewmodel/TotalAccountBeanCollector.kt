/*
 * Collector adapter that unwraps each incoming bean to its total account and forwards it to the
 * wrapped downstream collector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

internal class TotalAccountBeanCollector(private val collector: FlowCollector<AllAccountTradeTjzBean.DataBean.TotalAccountBean?>, private val parent: TotalAccountBeanFlow) : FlowCollector<AllAccountTradeTjzBean?> {
    override suspend fun emit(value: AllAccountTradeTjzBean?) {
        // A null at any step emits null instead of dropping the value.
        val totalAccount = value?.getData()?.getTotalAccount()
        collector.emit(totalAccount)
    }
}
