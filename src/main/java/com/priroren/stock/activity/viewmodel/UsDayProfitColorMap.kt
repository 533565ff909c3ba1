/*
 * Maps each US asset data element to whatever model.service.getChangeColor returns for its
 * dayProfit, one emission per element.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.trade.tjzaccount.account.us_page.bean.TjzUSAssetBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class UsDayProfitColorMap(
    private val source: Flow<Any?>,
    private val model: TjzAccountViewModel
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // A null or non-DataBean element makes the cast throw, ending collection.
        source.collect { value ->
            val data = value as TjzUSAssetBean.DataBean
            collector.emit(model.service.getChangeColor(data.dayProfit))
        }
    }
}
