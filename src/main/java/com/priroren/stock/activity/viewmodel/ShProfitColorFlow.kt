package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShProfitColorFlow(
    private val source: Flow<AllAccountTradeTjzBean.DataBean.ShStockAccountBean>,
    val viewModel: TjzTotalTradePageViewModel
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Keeps the view model reference so the collector can reach its tradeService for colour
        // lookup.
        source.collect(ShProfitColorCollector(collector, this))
    }
}
