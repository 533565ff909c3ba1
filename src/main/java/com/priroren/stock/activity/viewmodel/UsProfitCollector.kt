/*
 * Emits one String per account: stockProfit, then stockProfitPercent in parentheses, so "12.5" and
 * "3.2%" give "12.5(3.2%)".
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class UsProfitCollector(
	private val collector: FlowCollector<String>,
	private val owner: com.priroren.stock.activity.viewmodel.UsProfitFlow,
) : FlowCollector<AllAccountTradeTjzBean.DataBean.UsStockAccountBean> {
	override suspend fun emit(value: AllAccountTradeTjzBean.DataBean.UsStockAccountBean) {
		collector.emit(value.stockProfit + '(' + value.stockProfitPercent + ')')
	}
}
