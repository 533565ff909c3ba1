/*
 * Maps a flow of pairs to a flow of the StockDetailBottomOfUserFragment in each pair's second
 * slot, and ignores the first slot, which may hold any type.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.stockdetail.stock.StockDetailBottomOfUserFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserFragmentFlow(
    private val source: Flow<Pair<*, StockDetailBottomOfUserFragment>>,
): Flow<StockDetailBottomOfUserFragment> {
    /**
     * The flow is cold, so each call to collect runs the source anew and passes its values on in
     * order.
     */
    override suspend fun collect(collector: FlowCollector<StockDetailBottomOfUserFragment>) {
        source.collect(object : FlowCollector<Pair<*, StockDetailBottomOfUserFragment>> {
            override suspend fun emit(value: Pair<*, StockDetailBottomOfUserFragment>) {
                collector.emit(value.second)
            }
        })
    }
}
