/*
 * Turns a flow of pairs into a flow of their second values, the BaseFragment, and discards
 * whatever the first slot holds.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.basic.BaseFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BaseFragmentFlow(
    private val source: Flow<Pair<*, BaseFragment>>,
): Flow<BaseFragment> {
    /**
     * Each call to collect runs the source again and passes its values on in the same order.
     */
    override suspend fun collect(collector: FlowCollector<BaseFragment>) {
        source.collect(object : FlowCollector<Pair<*, BaseFragment>>{
            override suspend fun emit(value: Pair<*, BaseFragment>) {
                collector.emit(value.second)
            }
        })
    }
}
