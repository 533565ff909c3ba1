package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class ShOpenedCollector(
    private val collector: FlowCollector<Boolean>,
    private val map: ShOpenedFlow
) : FlowCollector<AllAccountTradeTjzBean.DataBean.ShStockAccountBean> {

    /**
     * Any value of isOpen other than zero counts as open, negative numbers included; only zero
     * gives false.
     */
    override suspend fun emit(value: AllAccountTradeTjzBean.DataBean.ShStockAccountBean) {
        this.collector.emit(value.isOpen != 0)
    }
}
