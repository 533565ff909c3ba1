/*
 * Unwraps each emitted account response to its data part for the downstream collector, so a null
 * response, or one without data, emits null.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class AccountDataCollector(
	private val collector: FlowCollector<AllAccountTradeTjzBean.DataBean?>,
	private val owner: com.priroren.stock.activity.viewmodel.AccountDataFlow,
) : FlowCollector<AllAccountTradeTjzBean?> {
	override suspend fun emit(value: AllAccountTradeTjzBean?) {
		collector.emit(value?.data)
	}
}
