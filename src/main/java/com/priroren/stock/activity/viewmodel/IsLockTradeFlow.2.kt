package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsLockTradeFlow(
    private val upstream: Flow<ForeignBuyPageData>
) : Flow<Boolean> {

    /**
     * Cold wrapper: every collect call maps each page data item to a lock flag.
     */
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsLockTradeCollector(collector, this))
    }

}
