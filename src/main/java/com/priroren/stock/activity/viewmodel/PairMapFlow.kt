/*
 * Turns a flow of page lists paired with metadata into a flow of page lists alone; each collect
 * subscribes to the source and routes every value through PairMapCollector, which adds the front
 * page.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.basic.BaseFragment
import com.priroren.stock.activity.pager.StockQuotaDetailV2Activitiy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PairMapFlow(
    private val source: Flow<Pair<Pair<MutableList<BaseFragment>, MutableList<String>>, StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData>>
) : Flow<Pair<MutableList<BaseFragment>, MutableList<String>>> {
    override suspend fun collect(collector: FlowCollector<Pair<MutableList<BaseFragment>, MutableList<String>>>) {
        source.collect(PairMapCollector(collector, this))
    }
}
