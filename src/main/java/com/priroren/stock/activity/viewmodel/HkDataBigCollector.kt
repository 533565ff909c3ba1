/*
 * Emits whether the HK stock account holds more than two positions, e.g. three gives true, while
 * two or a null list gives false.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class HkDataBigCollector(
    @JvmField val downstream: FlowCollector<Boolean>,
    @JvmField val parent: HkDataBigFlow
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val it = value as AllAccountTradeTjzBean.DataBean.HkStockAccountBean
        downstream.emit((it.positionList?.size ?: 0) > 2)
    }
}
