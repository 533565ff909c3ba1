/*
 * Filters a flow of RequestResult values so only those passing isOk() reach the collector, still
 * wrapped as RequestResult.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterOkFlow3(private val source: Flow<RequestResult<ConditionRecordDetailTJZBean>>) :
    Flow<RequestResult<ConditionRecordDetailTJZBean>> {
    override suspend fun collect(collector: FlowCollector<RequestResult<ConditionRecordDetailTJZBean>>) {
        // Each collect call starts its own collection of the source, and exceptions from the
        // source or downstream propagate out of this call.
        source.collect(FilterOkCollector3(collector, this))
    }
}
