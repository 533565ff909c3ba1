/*
 * Turns the UsStockAccountBean flow into a flow of position lists by collecting it through
 * UsHoldingStockCollector, which swaps a null list for an empty one.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsHoldingStockFlow(
    private val source: Flow<AllAccountTradeTjzBean.DataBean.UsStockAccountBean>
) : Flow<List<AllAccountTradeTjzBean.DataBean.PositionListBean>> {

    override suspend fun collect(collector: FlowCollector<List<AllAccountTradeTjzBean.DataBean.PositionListBean>>) {
        this.source.collect(UsHoldingStockCollector(collector, this))
    }
}
