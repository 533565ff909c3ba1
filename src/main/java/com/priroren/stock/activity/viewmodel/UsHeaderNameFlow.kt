/*
 * Collects the UsStockAccountBean flow through UsHeaderNameCollector, emitting one header String
 * per account, built from StockUtils' fund account type rather than the account.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsHeaderNameFlow(
	private val source: Flow<AllAccountTradeTjzBean.DataBean.UsStockAccountBean>,
) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		source.collect(com.priroren.stock.activity.viewmodel.UsHeaderNameCollector(collector, this))
	}
}
