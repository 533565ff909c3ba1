/*
 * Works the same as PairFirstCollector but is owned by PairFirstFlow2: each pair is reduced to its
 * tab result and forwarded, and the fragment is discarded.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.basic.BaseFragment
import kotlinx.coroutines.flow.FlowCollector

class PairFirstCollector2(
    private val collector: FlowCollector<TabResult>,
    private val owner: PairFirstFlow2
) : FlowCollector<Pair<TabResult, BaseFragment?>> {

    override suspend fun emit(value: Pair<TabResult, BaseFragment?>) {
        collector.emit(value.first)
    }
}
