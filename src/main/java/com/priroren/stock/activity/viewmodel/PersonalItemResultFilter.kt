package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * a original Flow filter for filtering a flow emission of a type
 */
class PersonalItemResultFilter(
    private val upstream: Flow<RequestResult<JsonRespMyFragment>>
) : Flow<RequestResult<JsonRespMyFragment>> {

    /**
     * The filter is stateless: each collect creates a new collector that applies the isOk check to
     * this collection only.
     */
    suspend override fun collect(collector: FlowCollector<RequestResult<JsonRespMyFragment>>) {
        upstream.collect(PersonalItemResultFilterCollector(collector, this))
    }
}
