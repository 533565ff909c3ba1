/*
 * Casts each upstream value to a nullable AllAccountTradeTjzBean and emits its usStockAccount; a
 * null bean or null data gives null downstream.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class UsStockAccountCollector(
    @JvmField val downstream: FlowCollector<AllAccountTradeTjzBean.DataBean.UsStockAccountBean?>,
    @JvmField val parent: UsStockAccountFlow
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val it = value as AllAccountTradeTjzBean?
        downstream.emit(it?.data?.usStockAccount)
    }
}
