package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

/**
 * a original Flow collector for filtering a flow emission of a type
 */
class PersonalItemResultFilterCollector(
    private val downstream: FlowCollector<RequestResult<JsonRespMyFragment>>,
    private val outer: PersonalItemResultFilter,
) : FlowCollector<RequestResult<JsonRespMyFragment>> {

    /**
     * Any result where isOk is false is skipped without error, leaving the downstream unaware of
     * failures and still open for later values.
     */
    suspend override fun emit(value: RequestResult<JsonRespMyFragment>) {
        if (value.isOk().not()) {
            return
        }

        downstream.emit(value)
    }
}
