/*
 * Each collect call collects the source once through a fresh FirstMapCollector. Downstream
 * therefore sees only fragment and title lists, and the paired user fragment is dropped.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.stockdetail.stock.StockDetailBottomOfUserFragment
import com.priroren.stock.fragment.basic.BaseFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstMapFlow(
    private val source: Flow<Pair<Pair<List<BaseFragment>, List<String>>, StockDetailBottomOfUserFragment?>>
) : Flow<Pair<List<BaseFragment>, List<String>>> {

    override suspend fun collect(collector: FlowCollector<Pair<List<BaseFragment>, List<String>>>) {
        source.collect(FirstMapCollector(collector))
    }
}
