/*
 * Maps a flow of tab-result and fragment pairs to just the fragments, null included, by collecting
 * the source through a PairSecondCollector each time.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.basic.BaseFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PairSecondFlow(private val source: Flow<Pair<TabResult, BaseFragment?>>) :
    Flow<BaseFragment?> {
    override suspend fun collect(collector: FlowCollector<BaseFragment?>) {
        source.collect(
            PairSecondCollector(
                collector,
                this
            )
        )
    }
}
