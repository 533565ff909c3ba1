/*
 * Wraps a data flow so that each collect emits one profit string per upstream value, through
 * HsStockProfitTextCollector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.bean.TjzHSAssetBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HsStockProfitTextFlow(val upstream: Flow<TjzHSAssetBean.DataBean?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(HsStockProfitTextCollector(collector))
    }
}
