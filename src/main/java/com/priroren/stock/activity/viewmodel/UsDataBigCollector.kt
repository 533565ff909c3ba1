/*
 * Emits true for each UsStockAccountBean whose position list has more than two entries: 3 gives
 * true, 2 or a null list gives false.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class UsDataBigCollector(
    private val collector: FlowCollector<Boolean>,
    private val map: UsDataBigFlow
) : FlowCollector<AllAccountTradeTjzBean.DataBean.UsStockAccountBean> {

    override suspend fun emit(value: AllAccountTradeTjzBean.DataBean.UsStockAccountBean) {
        this.collector.emit((value.positionList?.size ?: 0) > 2)
    }
}
