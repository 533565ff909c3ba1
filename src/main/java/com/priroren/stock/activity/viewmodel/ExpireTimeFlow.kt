package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each detail record to its expire-time choice; the numeric type is turned into a string
 * because fromValue looks it up by its text form.
 */
class ExpireTimeFlow(private val upstream: Flow<ConditionRecordDetailTJZBean>) :
    Flow<UpdateAdditionalOrderTjzViewModel.ExpireTime> {
    override suspend fun collect(collector: FlowCollector<UpdateAdditionalOrderTjzViewModel.ExpireTime>) {
        upstream.collect { value ->
            collector.emit(
                UpdateAdditionalOrderTjzViewModel.ExpireTime.fromValue(
                    value.data.expireTimeType.toString()
                )
            )
        }
    }
}
