package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * a original Flow collector for filtering a flow emission of a type
 */
class MyFragmentBrokerFilterCollector(
    private val downstream: FlowCollector<JsonRespMyFragment>,
    private val outer: MyFragmentBrokerFilter,
) : FlowCollector<JsonRespMyFragment> {

    /**
     * Both data and its brokerInfos must be non-null to pass; the check on data comes first, so
     * brokerInfos is read only when data exists.
     */
    suspend override fun emit(value: JsonRespMyFragment) {
        if (value.data == null || value.data.brokerInfos == null) {
            return
        }

        downstream.emit(value)
    }
}
