/*
 * Forwards only the tab-result half of each pair to the wrapped collector and drops the fragment;
 * PairFirstFlow uses it.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.basic.BaseFragment
import kotlinx.coroutines.flow.FlowCollector

class PairFirstCollector(
    private val collector: FlowCollector<TabResult>,
    private val owner: PairFirstFlow,
) : FlowCollector<Pair<TabResult, BaseFragment?>> {
    override suspend fun emit(value: Pair<TabResult, BaseFragment?>) {
        collector.emit(value.first)
    }
}
