package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class TjzTotalPageSpecialMap20Collector(
	private val collector: FlowCollector<String>,
	private val owner: com.priroren.stock.activity.viewmodel.TjzTotalPageSpecialMap20,
) : FlowCollector<AllAccountTradeTjzBean.DataBean.UsStockAccountBean> {
	override suspend fun emit(value: AllAccountTradeTjzBean.DataBean.UsStockAccountBean) {
		// A missing stockElv shows as "--" so the text never reads null; an empty string passes
		// through unchanged.
		collector.emit(value.stockElv ?: "--")
	}
}
