/*
 * Forwards only the fragment half of each pair, which may be null, to the wrapped collector;
 * PairSecondFlow uses it.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.basic.BaseFragment
import kotlinx.coroutines.flow.FlowCollector

class PairSecondCollector(
    private val collector: FlowCollector<BaseFragment?>,
    private val owner: PairSecondFlow,
) : FlowCollector<Pair<TabResult, BaseFragment?>> {
    override suspend fun emit(value: Pair<TabResult, BaseFragment?>) {
        collector.emit(value.second)
    }
}
