/*
 * Emits a trade-enabled flag each time the source emits. The emitted account is ignored; instead,
 * the view model validates the current audit status taken from the application's user info.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShTradeEnabledFlow(private val source: Flow<AllAccountTradeTjzBean.DataBean.ShStockAccountBean?>, private val model: TjzTotalTradePageViewModel) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { it: AllAccountTradeTjzBean.DataBean.ShStockAccountBean? ->
            val tradeType: Boolean = model.isValidTradeType(MyApplicationLike.getInstance().userOpenAccountInfo.taojinKhAuditStatus4A)
            collector.emit(tradeType)

        }
    }
}
