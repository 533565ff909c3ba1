/*
 * Emits whether each account's isOpen is non-zero: 0 gives false, while 1 or any other value, even
 * a negative one, gives true.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class UsOpenedCollector(
	private val collector: FlowCollector<Boolean>,
	private val owner: com.priroren.stock.activity.viewmodel.UsOpenedFlow,
) : FlowCollector<AllAccountTradeTjzBean.DataBean.UsStockAccountBean> {
	override suspend fun emit(value: AllAccountTradeTjzBean.DataBean.UsStockAccountBean) {
		collector.emit(value.isOpen != 0)
	}
}
