/*
 * Formats each HS asset DataBean's day profit and percent into one display string for downstream.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.bean.TjzHSAssetBean

import kotlinx.coroutines.flow.FlowCollector

internal class HsDayProfitTextCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val bean = value as TjzHSAssetBean.DataBean
        // Text appears only when both fields are non-null. For example, a profit of 8 and a
        // percent of 1.2% give "8(1.2%)". Otherwise the text is "--".
        val text = if (bean.dayProfit != null && bean.dayProfitPercent != null) {
            "${bean.dayProfit}(${bean.dayProfitPercent})"
        } else {
            "--"
        }
        downstream.emit(text)
    }
}
