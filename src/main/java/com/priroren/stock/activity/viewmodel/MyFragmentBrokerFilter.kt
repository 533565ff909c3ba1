package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * a original Flow filter for filtering a flow emission of a type
 */
class MyFragmentBrokerFilter(
    private val upstream: Flow<JsonRespMyFragment>
) : Flow<JsonRespMyFragment> {

    /**
     * A new collector per collect call keeps collections independent; values lacking data or
     * brokerInfos never reach the given collector.
     */
    suspend override fun collect(collector: FlowCollector<JsonRespMyFragment>) {
        upstream.collect(MyFragmentBrokerFilterCollector(collector, this))
    }
}
