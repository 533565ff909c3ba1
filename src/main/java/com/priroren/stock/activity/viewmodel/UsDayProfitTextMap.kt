/*
 * Formats each US asset data element's day profit as display text, pairing the amount with its
 * percentage.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.trade.tjzaccount.account.us_page.bean.TjzUSAssetBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class UsDayProfitTextMap(private val source: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect { value ->
            val data = value as TjzUSAssetBean.DataBean
            // Both fields must be present, so dayProfit "12.5" with dayProfitPercent "3%" gives
            // "12.5(3%)", while either one null gives "--".
            collector.emit(
                if (data.dayProfit != null && data.dayProfitPercent != null) {
                    data.dayProfit + "(" + data.dayProfitPercent + ")"
                } else "--"
            )
        }
    }
}
