/*
 * Formats each asset DataBean's stock profit and its percent as one display string for downstream
 * collectors.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAssetBean

import kotlinx.coroutines.flow.FlowCollector

internal class HkStockProfitTextCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val bean = value as TjzAssetBean.DataBean
        // Both fields must be non-null. For example, a profit of 12.5 and a percent of 3% give
        // "12.5(3%)". If either is null, the text is "--".
        val text = if (bean.stockProfit != null && bean.stockProfitPercent != null) {
            "${bean.stockProfit}(${bean.stockProfitPercent})"
        } else {
            "--"
        }
        downstream.emit(text)
    }
}
