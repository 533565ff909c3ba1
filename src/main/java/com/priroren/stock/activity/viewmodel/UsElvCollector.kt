/*
 * Emits each account's stockElv text as it is, or "--" when it is null, so downstream always gets
 * a non-null String.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class UsElvCollector(
	private val collector: FlowCollector<String>,
	private val owner: com.priroren.stock.activity.viewmodel.UsElvFlow,
) : FlowCollector<AllAccountTradeTjzBean.DataBean.UsStockAccountBean> {
	override suspend fun emit(value: AllAccountTradeTjzBean.DataBean.UsStockAccountBean) {
		collector.emit(value.stockElv ?: "--")
	}
}
