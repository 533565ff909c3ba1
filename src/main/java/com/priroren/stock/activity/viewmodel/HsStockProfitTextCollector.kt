/*
 * Formats each asset data value as profit text. For example, stockProfit "12.5" and
 * stockProfitPercent "3%" give "12.5(3%)". If either field is null it emits "--", and a null data
 * value throws NullPointerException.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.bean.TjzHSAssetBean
import kotlinx.coroutines.flow.FlowCollector

class HsStockProfitTextCollector(val downstream: FlowCollector<String>) :
    FlowCollector<TjzHSAssetBean.DataBean?> {
    override suspend fun emit(value: TjzHSAssetBean.DataBean?) {
        value!!.run {
            val profit = if (stockProfit != null && stockProfitPercent != null) {
                stockProfit + "(" + stockProfitPercent + ")"
            } else {
                "--"
            }

            downstream.emit(profit)
        }
    }
}
