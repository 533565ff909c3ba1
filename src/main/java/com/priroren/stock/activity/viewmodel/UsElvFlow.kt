/*
 * Collects the UsStockAccountBean flow through UsElvCollector, giving one String per account: its
 * stockElv, or "--" in its place when null.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsElvFlow(
	private val source: Flow<AllAccountTradeTjzBean.DataBean.UsStockAccountBean>,
) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		source.collect(com.priroren.stock.activity.viewmodel.UsElvCollector(collector, this))
	}
}
