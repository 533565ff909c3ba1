/*
 * Formats the daily profit of each asset DataBean into one display string and forwards it
 * downstream, one string per upstream item.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAssetBean

import kotlinx.coroutines.flow.FlowCollector

internal class HkDayProfitTextCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<TjzAssetBean.DataBean> {
    override suspend fun emit(value: TjzAssetBean.DataBean) {
        val text = with(value) {
            // Both fields must be non-null: values 12.5 and 3% render as "12.5(3%)", while either
            // being null gives "--".
            if (dayProfit != null && dayProfitPercent != null) {
                "$dayProfit(${dayProfitPercent})"
            } else
                "--"
        }
        downstream.emit(text)
    }
}
