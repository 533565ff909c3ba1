/*
 * Emits the Int that tradeService.getColor returns for each account's stockProfit, reaching the
 * view model through the owning UsProfitColorFlow, which exposes it as viewModel.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class UsProfitColorCollector(
	private val collector: FlowCollector<Int>,
	private val owner: com.priroren.stock.activity.viewmodel.UsProfitColorFlow,
) : FlowCollector<AllAccountTradeTjzBean.DataBean.UsStockAccountBean> {
	override suspend fun emit(value: AllAccountTradeTjzBean.DataBean.UsStockAccountBean) {
		collector.emit(owner.viewModel.tradeService.getColor(value.stockProfit))
	}
}
