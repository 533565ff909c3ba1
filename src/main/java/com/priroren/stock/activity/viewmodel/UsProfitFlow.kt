/*
 * Collects the UsStockAccountBean flow through UsProfitCollector, giving one String per account
 * that joins its total profit and its percent in parentheses.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsProfitFlow(
	private val source: Flow<AllAccountTradeTjzBean.DataBean.UsStockAccountBean>,
) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		source.collect(com.priroren.stock.activity.viewmodel.UsProfitCollector(collector, this))
	}
}
