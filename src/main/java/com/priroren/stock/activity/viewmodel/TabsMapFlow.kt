/*
 * Each collect call runs the source through a fresh TabsMapCollector, which converts the title
 * array to a list and separates out the user fragment.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.stockdetail.stock.StockDetailBottomOfUserFragment
import com.priroren.stock.fragment.basic.BaseFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TabsMapFlow(
    private val source: Flow<Pair<List<BaseFragment>, Array<String>>>
) : Flow<Pair<Pair<List<BaseFragment>, List<String>>, StockDetailBottomOfUserFragment?>> {

    override suspend fun collect(
        collector: FlowCollector<
                Pair<
                        Pair<List<BaseFragment>, List<String>>,
                        StockDetailBottomOfUserFragment?
                        >
                >
    ) {
        // No state is kept between collections; each one restarts the source.
        source.collect(TabsMapCollector(collector))
    }
}
