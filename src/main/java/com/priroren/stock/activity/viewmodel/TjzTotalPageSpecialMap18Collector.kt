package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class TjzTotalPageSpecialMap18Collector(
	private val collector: FlowCollector<AllAccountTradeTjzBean.DataBean.UsStockAccountBean>,
	private val owner: TjzTotalPageSpecialMap18,
) : FlowCollector<AllAccountTradeTjzBean.DataBean.UsStockAccountBean> {
	override suspend fun emit(value: AllAccountTradeTjzBean.DataBean.UsStockAccountBean) {
		collector.emit(value)
	}
}
