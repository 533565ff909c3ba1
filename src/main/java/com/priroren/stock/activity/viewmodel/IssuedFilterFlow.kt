/*
 * On each collect, runs its source through an IssuedFilterCollector, so every tab result arrives
 * downstream as the trimmed lists paired with the extracted StockIssuedFragment.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.basic.BaseFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IssuedFilterFlow(private val source: Flow<TabResult>) :
    Flow<Pair<TabResult, BaseFragment?>> {
    override suspend fun collect(collector: FlowCollector<Pair<TabResult, BaseFragment?>>) {
        source.collect(
            IssuedFilterCollector(
                collector,
                this
            )
        )
    }
}
