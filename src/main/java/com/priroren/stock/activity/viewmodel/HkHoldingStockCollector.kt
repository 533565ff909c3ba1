/*
 * Emits the position list of each HkStockAccountBean from the upstream, for HkHoldingStockFlow.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class HkHoldingStockCollector(
    @JvmField val downstream: FlowCollector<List<AllAccountTradeTjzBean.DataBean.PositionListBean>>,
    @JvmField val parent: HkHoldingStockFlow
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val it = value as AllAccountTradeTjzBean.DataBean.HkStockAccountBean
        // A null position list becomes an empty list, so downstream always gets a non-null list.
        val list: List<AllAccountTradeTjzBean.DataBean.PositionListBean> = it.positionList ?: emptyList()
        downstream.emit(list)
    }
}
