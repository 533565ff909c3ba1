/*
 * Each collect call starts a new upstream collection of trade page data, turning it into quantity
 * text through QtyCollector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.TJZTradePageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 持仓数量流
 */
class QtyFlow(val upstream: Flow<TJZTradePageData.DataBean?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(QtyCollector(collector, this@QtyFlow))
    }
}
