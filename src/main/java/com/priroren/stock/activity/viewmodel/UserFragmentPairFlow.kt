/*
 * Pairs each possibly null StockDetailBottomOfUserFragment from the source with a flag that says
 * whether it is present, the same way BaseFragmentPairFlow does for BaseFragment.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.stockdetail.stock.StockDetailBottomOfUserFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserFragmentPairFlow(
    private val source: Flow<StockDetailBottomOfUserFragment?>,
): Flow<Pair<StockDetailBottomOfUserFragment?, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<StockDetailBottomOfUserFragment?, Boolean>>) {
        source.collect(object : FlowCollector<StockDetailBottomOfUserFragment?> {
            override suspend fun emit(value: StockDetailBottomOfUserFragment?) {
                // A null value yields (null, false) and a fragment f yields (f, true).
                collector.emit(Pair(value, value != null))
            }

        })
    }
}
