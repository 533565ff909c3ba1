package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.TJZTradePageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Any nonzero isLockTrade counts as locked; only zero emits false.
 */
class IsLockTradeFlow(private val upstream: Flow<TJZTradePageData>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { value ->
            collector.emit(value.data.isLockTrade != 0)
        }
    }
}
