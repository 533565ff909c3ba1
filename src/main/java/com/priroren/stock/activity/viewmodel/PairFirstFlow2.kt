/*
 * Does the same mapping as PairFirstFlow through PairFirstCollector2: each collect subscribes to
 * the source anew and emits only the tab-result half of every pair.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.basic.BaseFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PairFirstFlow2(private val source: Flow<Pair<TabResult, BaseFragment?>>): Flow<TabResult> {
    override suspend fun collect(collector: FlowCollector<TabResult>) {
        source.collect(com.priroren.stock.activity.viewmodel.PairFirstCollector2(collector, this))
    }
}
