package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAssetBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps HK asset data to a profit colour through the view model's service getChangeColor.
 */
class HkStockProfitColorFlow(
    val upstream: Flow<TjzAssetBean.DataBean?>,
    val model: TjzAccountViewModel
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(HkStockProfitColorCollector(collector, this))
    }
}
