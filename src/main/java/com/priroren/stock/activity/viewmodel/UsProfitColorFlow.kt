package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each US account to the sign code of its stock profit, through the view model's trade service.
 */
class UsProfitColorFlow(
	private val source: Flow<AllAccountTradeTjzBean.DataBean.UsStockAccountBean>,
	val viewModel: TjzTotalTradePageViewModel,
) : Flow<Int> {
	override suspend fun collect(collector: FlowCollector<Int>) {
		source.collect(UsProfitColorCollector(collector, this))
	}
}
