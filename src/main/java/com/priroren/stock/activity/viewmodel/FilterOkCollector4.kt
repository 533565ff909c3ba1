/*
 * Collector side of FilterOkFlow4: unwraps each upstream result and passes only its data to the
 * downstream collector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

class FilterOkCollector4(
    private val collector: FlowCollector<ConditionRecordDetailTJZBean>,
    private val outer: FilterOkFlow4
) : FlowCollector<RequestResult<ConditionRecordDetailTJZBean>> {

    override suspend fun emit(value: RequestResult<ConditionRecordDetailTJZBean>) {
        // A result that is not OK fails the cast with ClassCastException, which ends the whole
        // collection.
        collector.emit((value as RequestResult. OK).data)

    }
}
