/*
 * Pulls the US stock account out of each upstream response through UsStockAccountCollector, one
 * emission per value; a non-null value of another type throws ClassCastException.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsStockAccountFlow(@JvmField val upstream: Flow<Any?>) : Flow<AllAccountTradeTjzBean.DataBean.UsStockAccountBean?> {
    override suspend fun collect(collector: FlowCollector<AllAccountTradeTjzBean.DataBean.UsStockAccountBean?>) {
        upstream.collect(UsStockAccountCollector(collector, this))
    }
}
