/*
 * Formats the account title for each emitted account data: a fixed name, then the total account's
 * fund account id in parentheses.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import com.priroren.stock.tool.StockCommonUtils
import kotlinx.coroutines.flow.FlowCollector

class AccountNameCollector(private val collector: FlowCollector<String>, private val parent: AccountNameFlow) : FlowCollector<AllAccountTradeTjzBean.DataBean> {
    override suspend fun emit(value: AllAccountTradeTjzBean.DataBean) {
        collector.emit("Example Brokerage" + " (" + StockCommonUtils.dashIfEmpty(value.totalAccount.fundAccountId) + ")")
    }
}
