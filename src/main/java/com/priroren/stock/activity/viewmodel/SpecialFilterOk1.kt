/*
 * Filters an upstream flow of condition-record request results: collecting it routes every
 * upstream value through SpecialFilterOk1Collector, which forwards only OK results to the
 * downstream collector unchanged.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk1(
    private val upstream: Flow<RequestResult<ConditionRecordDetailTJZBean>>,
) : Flow<RequestResult<ConditionRecordDetailTJZBean>> {
    /**
     * A new wrapper is built for each collect call.
     */
    override suspend fun collect(collector: FlowCollector<RequestResult<ConditionRecordDetailTJZBean>>) {
        @Suppress("UNCHECKED_CAST")
        upstream.collect(SpecialFilterOk1Collector(collector, this) as FlowCollector<RequestResult<ConditionRecordDetailTJZBean>>)
    }
}
