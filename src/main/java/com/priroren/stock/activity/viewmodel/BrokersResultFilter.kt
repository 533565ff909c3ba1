package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * a original Flow filter for filtering a flow emission of a type
 */
class BrokersResultFilter(
    private val upstream: Flow<RequestResult<JsonRespMyFragment>>
) : Flow<RequestResult<JsonRespMyFragment>> {

    /**
     * A fresh collector is made per collect call; the filter keeps no state, so collecting twice
     * repeats the upstream with the same isOk check.
     */
    suspend override fun collect(collector: FlowCollector<RequestResult<JsonRespMyFragment>>) {
        upstream.collect(BrokersResultFilterCollector(collector, this))
    }
}
