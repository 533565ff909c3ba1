/*
 * Derives a lock-trade flag from TJZ and foreign trade page flows. The TJZ adapter maps each page
 * itself, while the foreign adapter hands each page to IsLockTradeCollector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.TJZTradePageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.priroren.stock.data.entity.ForeignBuyPageData
import kotlinx.coroutines.InternalCoroutinesApi

class IsLockTradeFlow(private val upstream: Flow<TJZTradePageData>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Any nonzero isLockTrade counts as locked: 1 or -1 give true, 0 gives false.
        upstream.collect { value ->
            collector.emit(value.data.isLockTrade != 0)
        }
    }
}

class ForeignIsLockTradeFlow(
    private val upstream: Flow<ForeignBuyPageData>
) : Flow<Boolean> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsLockTradeCollector(collector, this))
    }

}
