/*
 * Turns a flow of record details into a flow of their data, one emission per input, in order and
 * only while collected.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each record detail to its data.
 */
class UpdateAdditionalOrderTjzViewModelSpecialMap1(private val source: Flow<ConditionRecordDetailTJZBean>) : Flow<ConditionRecordDetailTJZBean.DataBean> {
    override suspend fun collect(collector: FlowCollector<ConditionRecordDetailTJZBean.DataBean>) {
        source.collect {
            // emit suspends until downstream has taken the value, keeping source and consumer in
            // step.
            collector.emit(it.data)
        }
    }
}
