/*
 * Turns each HK asset DataBean into a colour int for its stockProfit, asking the service of the
 * flow's model on every value.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAssetBean
import kotlinx.coroutines.flow.FlowCollector

class HkStockProfitColorCollector(
    val downstream: FlowCollector<Int>,
    val flow: HkStockProfitColorFlow
) : FlowCollector<TjzAssetBean.DataBean?> {
    /**
     * One colour is emitted per value, in upstream order.
     */
    override suspend fun emit(value: TjzAssetBean.DataBean?) {
        // Throws NullPointerException when upstream emits null data.
        downstream.emit(flow.model.service.getChangeColor(value!!.stockProfit))
    }
}
