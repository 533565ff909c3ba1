/*
 * On each collect, runs its source through a FundFilterCollector, so every tab result arrives
 * downstream as the filtered lists paired with the extracted fragment.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.basic.BaseFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FundFilterFlow(private val source: Flow<TabResult>) :
    Flow<Pair<TabResult, BaseFragment?>> {
    override suspend fun collect(collector: FlowCollector<Pair<TabResult, BaseFragment?>>) {
        source.collect(
            FundFilterCollector(
                collector,
                this
            )
        )
    }
}
