/*
 * Exposes account responses as their data parts: every collect starts a fresh collection of the
 * source, passing each value through AccountDataCollector to unwrap it.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountDataFlow(
	private val source: Flow<AllAccountTradeTjzBean?>,
) : Flow<AllAccountTradeTjzBean.DataBean?> {
	override suspend fun collect(collector: FlowCollector<AllAccountTradeTjzBean.DataBean?>) {
		source.collect(com.priroren.stock.activity.viewmodel.AccountDataCollector(collector, this))
	}
}
