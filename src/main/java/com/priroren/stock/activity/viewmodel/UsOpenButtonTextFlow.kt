/*
 * Turns each upstream value into the US open-account button title and ignores the value itself.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.tool.StringUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Status -1 gets a fixed open-account title; any other status uses the US button text.
 */
class UsOpenButtonTextFlow(
    private val upstream: Flow<Any?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // The status and the button text are read from the application singleton on every
        // emission, so a status change shows from the next upstream value on.
        upstream.collect { bean ->
            val title = if (-1 == MyApplicationLike.getInstance().userOpenAccountInfo.taojinKhAuditStatus4US)
                "立即开户"
            else
                StringUtil.dashIfEmpty(MyApplicationLike.getInstance().userOpenAccountInfo.taojinButtonText4US)
            collector.emit(title)
        }
    }
}
