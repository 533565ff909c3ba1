package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.bean.TjzHSAssetBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps HS asset data to a profit colour through the view model's service getChangeColor.
 */
class HsStockProfitColorFlow(
    val upstream: Flow<TjzHSAssetBean.DataBean?>,
    val model: TjzAccountViewModel
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(HsStockProfitColorCollector(collector, this))
    }

}
