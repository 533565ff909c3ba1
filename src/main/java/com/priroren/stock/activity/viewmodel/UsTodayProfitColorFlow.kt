/*
 * Collects the UsStockAccountBean flow through UsTodayProfitColorCollector, which reads viewModel
 * from this flow to turn each account's day profit into an Int.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsTodayProfitColorFlow(
    private val source: Flow<AllAccountTradeTjzBean.DataBean.UsStockAccountBean>,
    val viewModel: TjzTotalTradePageViewModel
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        this.source.collect(UsTodayProfitColorCollector(collector, this))
    }
}
