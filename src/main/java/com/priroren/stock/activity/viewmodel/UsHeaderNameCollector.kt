/*
 * Emits a title per account without reading the account: it depends only on
 * StockUtils.getFundAccountType4US(), which is called twice.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import com.priroren.stock.util.StockUtils
import kotlinx.coroutines.flow.FlowCollector

class UsHeaderNameCollector(
	private val collector: FlowCollector<String>,
	private val owner: com.priroren.stock.activity.viewmodel.UsHeaderNameFlow,
) : FlowCollector<AllAccountTradeTjzBean.DataBean.UsStockAccountBean> {
	override suspend fun emit(value: AllAccountTradeTjzBean.DataBean.UsStockAccountBean) {
		// Type "3002" gives 美股保证金账户(3002); any other type T gives 美股账户(T).
		collector.emit("美股" + (if ("3002" == StockUtils.getFundAccountType4US()) "保证金账户" else "账户") + '(' + StockUtils.getFundAccountType4US() + ')')
	}
}
