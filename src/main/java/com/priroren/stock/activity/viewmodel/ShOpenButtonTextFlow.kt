/*
 * Produces the open-account button text once for each value the source emits. The emitted account
 * is ignored, and the text is read fresh each time from the application's user open-account info.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import com.priroren.stock.tool.StringUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShOpenButtonTextFlow(private val source: Flow<AllAccountTradeTjzBean.DataBean.ShStockAccountBean?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect { it: AllAccountTradeTjzBean.DataBean.ShStockAccountBean? ->
            val text = if (-1 == MyApplicationLike.getInstance().userOpenAccountInfo.taojinKhAuditStatus4A) {
                "立即开户"
            } else {
                StringUtil.dashIfEmpty(MyApplicationLike.getInstance().userOpenAccountInfo.taojinButtonText4A)
            }
            collector.emit(text)

        }
    }
}
