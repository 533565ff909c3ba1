package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each account bean to its position list.
 */
class ShHoldingStockFlow(
    private val upstream: Flow<Any?>
) : Flow<List<AllAccountTradeTjzBean.DataBean.PositionListBean>> {
    override suspend fun collect(collector: FlowCollector<List<AllAccountTradeTjzBean.DataBean.PositionListBean>>) {
        upstream.collect { bean ->
            val list = (bean as AllAccountTradeTjzBean.DataBean.ShStockAccountBean).getPositionList() ?: emptyList()
            collector.emit(list)
        }
    }
}
