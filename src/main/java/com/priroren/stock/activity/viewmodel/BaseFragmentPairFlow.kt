/*
 * Wraps each possibly null fragment from the source in a pair with a flag that says whether a
 * fragment is present.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.basic.BaseFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BaseFragmentPairFlow(
    private val source: Flow<BaseFragment?>,
): Flow<Pair<BaseFragment?, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<BaseFragment?, Boolean>>) {
        source.collect(object : FlowCollector<BaseFragment?> {
            override suspend fun emit(value: BaseFragment?) {
                // A null value becomes (null, false) and any fragment f becomes (f, true).
                collector.emit(Pair(value, value != null ))
            }

        })
    }
}
