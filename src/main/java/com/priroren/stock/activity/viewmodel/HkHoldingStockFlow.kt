/*
 * Wraps an untyped upstream flow and collects it through HkHoldingStockCollector, which casts each
 * value to HkStockAccountBean and emits its position list.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HkHoldingStockFlow(@JvmField val upstream: Flow<Any?>) :
    Flow<List<AllAccountTradeTjzBean.DataBean.PositionListBean>> {

    override suspend fun collect(
        collector: FlowCollector<List<AllAccountTradeTjzBean.DataBean.PositionListBean>>
    ) {
        upstream.collect(HkHoldingStockCollector(collector, this))
    }
}
