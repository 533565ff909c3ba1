/*
 * Turns each asset data value into a colour Int by passing its stockProfit to the view model
 * service's getChangeColor. A null data value throws NullPointerException before anything is
 * emitted.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.bean.TjzHSAssetBean
import kotlinx.coroutines.flow.FlowCollector

class HsStockProfitColorCollector(
    val downstream: FlowCollector<Int>,
    val flow: HsStockProfitColorFlow
) : FlowCollector<TjzHSAssetBean.DataBean?> {
    override suspend fun emit(value: TjzHSAssetBean.DataBean?) {
        downstream.emit(flow.model.service.getChangeColor(value!!.stockProfit))
    }
}
