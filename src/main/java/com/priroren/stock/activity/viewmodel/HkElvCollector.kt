/*
 * Emits the HK stock account's stockElv for each upstream value, or "--" while it is null; values
 * must be HkStockAccountBean or the cast throws.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

internal class HkElvCollector<T : Any>(
    private val collector: FlowCollector<String>,
    private val outer: HkElvFlow<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        run {
            val bean = value as AllAccountTradeTjzBean.DataBean.HkStockAccountBean
            collector.emit(bean.stockElv ?: "--")
        }
    }
}
