package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits true only when there are more than two positions.
 */
class ShDataBigFlow(
    private val upstream: Flow<Any?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { bean ->
            val hasMore = ((bean as AllAccountTradeTjzBean.DataBean.ShStockAccountBean).positionList?.size ?: 0) > 2
            collector.emit(hasMore)
        }
    }
}
