/*
 * Emits one String per upstream element: the US button text from the application's account info,
 * passed through StringUtil.dashIfEmpty.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.pager.MyApplicationLike
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TjzTotalTradePageViewModelSpecialMap34(
    private val upstream: Flow<Any?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // The element is ignored, and the text is reread for each emission.
        upstream.collect { bean ->
            val buttonText = com.priroren.stock.tool.StringUtil.dashIfEmpty(MyApplicationLike.getInstance().userOpenAccountInfo.taojinButtonText4US)
            collector.emit(buttonText)
        }
    }
}
