/*
 * Emits, for each upstream value, whether model.isValidTradeType accepts the
 * taojinKhAuditStatus4US held in the application's userOpenAccountInfo; the value itself is not
 * read.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.pager.MyApplicationLike
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsTradeEnabledFlow(
    private val upstream: Flow<Any?>,
    private val model: TjzTotalTradePageViewModel
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { bean ->
            val hasTrade = model.isValidTradeType(MyApplicationLike.getInstance().userOpenAccountInfo.taojinKhAuditStatus4US)
            collector.emit(hasTrade)
        }
    }
}
