/*
 * Maps a flow of tab-result and fragment pairs to just the tab results by collecting the source
 * through a PairFirstCollector on each collect.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.basic.BaseFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PairFirstFlow(private val source: Flow<Pair<TabResult, BaseFragment?>>) :
    Flow<TabResult> {
    override suspend fun collect(collector: FlowCollector<TabResult>) {
        source.collect(
            PairFirstCollector(
                collector,
                this
            )
        )
    }
}
