/*
 * Keeps only the first half of each incoming pair, which holds the fragment list and tab titles,
 * and discards the optional user fragment; its input shape matches what TabsMapCollector emits.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.stockdetail.stock.StockDetailBottomOfUserFragment
import com.priroren.stock.fragment.basic.BaseFragment
import kotlinx.coroutines.flow.FlowCollector

class FirstMapCollector(
    private val downstream: FlowCollector<Pair<List<BaseFragment>, List<String>>>
) : FlowCollector<Pair<Pair<List<BaseFragment>, List<String>>, StockDetailBottomOfUserFragment?>> {

    override suspend fun emit(value: Pair<Pair<List<BaseFragment>, List<String>>, StockDetailBottomOfUserFragment?>) {
        downstream.emit(value.first)
    }
}
