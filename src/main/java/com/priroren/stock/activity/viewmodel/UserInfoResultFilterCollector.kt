/*
 * Filters an upstream stream of JsonRespMyFragment request results so that downstream only
 * receives those for which isOk() returns true.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

/**
 * a original Flow collector for filtering a flow emission of a type
 */
class UserInfoResultFilterCollector(
    private val downstream: FlowCollector<RequestResult<JsonRespMyFragment>>,
    private val outer: UserInfoResultFilter,
) : FlowCollector<RequestResult<JsonRespMyFragment>> {

    suspend override fun emit(value: RequestResult<JsonRespMyFragment>) {
        // A rejected value emits nothing at all, so downstream cannot tell it was ever produced.
        if (value.isOk().not()) {
            return
        }

        downstream.emit(value)
    }
}
