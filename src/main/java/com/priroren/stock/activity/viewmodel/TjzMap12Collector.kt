/*
 * Turns each upstream value into one string for the downstream collector, built from its stock
 * profit and profit percent.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

internal class TjzMap12Collector<T : Any>(
    private val collector: FlowCollector<String>,
    private val outer: TjzMap12<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        run {
            val bean = value as AllAccountTradeTjzBean.DataBean.HkStockAccountBean
            // For example, a profit of "12.5" and a percent of "3%" give "12.5(3%)".
            collector.emit(bean.stockProfit + "(" + bean.stockProfitPercent + ")")
        }
    }
}
