/*
 * Maps the UsStockAccountBean flow to Booleans through UsOpenedCollector, one per account, true
 * when its isOpen field is not zero.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsOpenedFlow(
	private val source: Flow<AllAccountTradeTjzBean.DataBean.UsStockAccountBean>,
) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		source.collect(com.priroren.stock.activity.viewmodel.UsOpenedCollector(collector, this))
	}
}
