package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * a original Flow filter for filtering a flow emission of a type
 */
class UserInfoResultFilter(
    private val upstream: Flow<RequestResult<JsonRespMyFragment>>
) : Flow<RequestResult<JsonRespMyFragment>> {

    /**
     * Each collect builds its own collector, so the isOk check applies per collection and the
     * filter holds no state between calls.
     */
    suspend override fun collect(collector: FlowCollector<RequestResult<JsonRespMyFragment>>) {
        upstream.collect(UserInfoResultFilterCollector(collector, this))
    }
}
