/*
 * Collector behind SpecialFilterOk1 that forwards a condition-record result to the wrapped
 * collector only when isOk reports success, leaving the value wrapped.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk1Collector(
    private val collector: FlowCollector<RequestResult<ConditionRecordDetailTJZBean>>,
    private val outer: SpecialFilterOk1,
) : FlowCollector<RequestResult<ConditionRecordDetailTJZBean>> {
    /**
     * Non-OK results are skipped without error, so collection carries on with the next upstream
     * value.
     */
    override suspend fun emit(value: RequestResult<ConditionRecordDetailTJZBean>) {
        // Only successful results are passed on
        if (!value.isOk()) return
        collector.emit(value)
    }
}
