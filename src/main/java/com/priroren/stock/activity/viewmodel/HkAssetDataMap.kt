/*
 * Maps each element of an untyped source flow to the data of a TjzAssetBean, emitting once per
 * element.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAssetBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class HkAssetDataMap(private val source: Flow<Any?>) : Flow<TjzAssetBean.DataBean?> {
    override suspend fun collect(collector: FlowCollector<TjzAssetBean.DataBean?>) {
        // Null or a non-bean element emits null instead of failing.
        source.collect { valueHk ->
            val bean = valueHk as? TjzAssetBean
            collector.emit(bean?.data)
        }
    }
}
