/*
 * Emits each UsStockAccountBean's position list downstream, using an empty list when it is null,
 * so collectors never receive a null list.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class UsHoldingStockCollector(
    private val collector: FlowCollector<List<AllAccountTradeTjzBean.DataBean.PositionListBean>>,
    private val map: UsHoldingStockFlow
) : FlowCollector<AllAccountTradeTjzBean.DataBean.UsStockAccountBean> {

    override suspend fun emit(value: AllAccountTradeTjzBean.DataBean.UsStockAccountBean) {
        this.collector.emit(value.positionList ?: emptyList())
    }
}
