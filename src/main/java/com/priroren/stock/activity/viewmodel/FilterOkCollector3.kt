/*
 * Collector side of FilterOkFlow3: forwards upstream results unchanged, but drops every one for
 * which isOk() is false.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

class FilterOkCollector3(
    private val collector: FlowCollector<RequestResult<ConditionRecordDetailTJZBean>>,
    private val outer: FilterOkFlow3
) : FlowCollector<RequestResult<ConditionRecordDetailTJZBean>> {

    override suspend fun emit(value: RequestResult<ConditionRecordDetailTJZBean>) {
        // Returning without emitting skips the value quietly, and collection goes on with the next
        // upstream result.
        if (!value.isOk()) {
            return
        }
        // The passing value is forwarded still wrapped, so downstream code must unwrap it itself.
        collector.emit(value)
    }
}
