/*
 * Wraps a flow of US stock account beans so that collecting it collects the source through a
 * collector built from the downstream collector and this wrapper.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TjzTotalPageSpecialMap18(
	private val source: Flow<AllAccountTradeTjzBean.DataBean.UsStockAccountBean>,
) : Flow<AllAccountTradeTjzBean.DataBean.UsStockAccountBean> {
	override suspend fun collect(collector: FlowCollector<AllAccountTradeTjzBean.DataBean.UsStockAccountBean>) {
		// Each collect call starts a new collection of source and suspends until that collection
		// ends.
		source.collect(com.priroren.stock.activity.viewmodel.TjzTotalPageSpecialMap18Collector(collector, this))
	}
}
