/*
 * Exposes a flow of RequestResult values as a flow of their bare data by wrapping each downstream
 * collector in FilterOkCollector6.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterOkFlow6(private val source: Flow<RequestResult<ConditionRecordDetailTJZBean>>) :
    Flow<ConditionRecordDetailTJZBean> {
    override suspend fun collect(collector: FlowCollector<ConditionRecordDetailTJZBean>) {
        // Each collect call starts its own collection of the source, with a fresh wrapper for that
        // collector.
        source.collect(FilterOkCollector6(collector, this))
    }
}
