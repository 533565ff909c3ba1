/*
 * Maps each element of an untyped source flow to the data of a TjzUSAssetBean, emitting once per
 * element.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.trade.tjzaccount.account.us_page.bean.TjzUSAssetBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class UsAssetDataMap(private val source: Flow<Any?>) : Flow<TjzUSAssetBean.DataBean?> {
    override suspend fun collect(collector: FlowCollector<TjzUSAssetBean.DataBean?>) {
        // Null passes through as null, but any other non-bean element makes the cast throw.
        source.collect { valueUs ->
            val bean = valueUs as TjzUSAssetBean?
            collector.emit(bean?.data)
        }
    }
}
