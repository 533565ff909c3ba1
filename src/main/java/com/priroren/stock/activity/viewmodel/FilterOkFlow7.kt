/*
 * Wraps a flow of condition-detail request results and hands each collection to
 * FilterOkCollector7, along with the downstream collector and this flow.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the ok results of the condition detail request.
 */
class FilterOkFlow7(private val source: Flow<RequestResult<ConditionRecordDetailTJZBean>>) :
    Flow<RequestResult<ConditionRecordDetailTJZBean>> {
    override suspend fun collect(collector: FlowCollector<RequestResult<ConditionRecordDetailTJZBean>>) {
        // Each collect call subscribes to source anew with a fresh collector, so no state is
        // shared between collections.
        source.collect(FilterOkCollector7(collector, this))
    }
}
