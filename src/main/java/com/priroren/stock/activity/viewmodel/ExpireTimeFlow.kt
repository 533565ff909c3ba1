/*
 * Turns flows of TJZ and YL condition record details into flows of the matching view model's
 * ExpireTime values. Each adapter starts its upstream only when collected, so nothing runs until a
 * downstream collector subscribes.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.priroren.stock.data.entity.ConditionRecordDetailYLBean
import kotlinx.coroutines.InternalCoroutinesApi

class ExpireTimeFlow(private val upstream: Flow<ConditionRecordDetailTJZBean>) :
    Flow<UpdateAdditionalOrderTjzViewModel.ExpireTime> {
    override suspend fun collect(collector: FlowCollector<UpdateAdditionalOrderTjzViewModel.ExpireTime>) {
        // Emits once per upstream record: expireTimeType is converted to its string form and
        // resolved through ExpireTime.find, and the lookup runs on the collecting coroutine.
        upstream.collect { value ->
            collector.emit(
                UpdateAdditionalOrderTjzViewModel.ExpireTime.find(
                    value.data.expireTimeType.toString()
                )
            )
        }
    }
}

class YlExpireTimeFlow(
    private val upstream: Flow<ConditionRecordDetailYLBean>
) : Flow<UpdateAdditionalOrderYlViewModel.ExpireTime> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<UpdateAdditionalOrderYlViewModel.ExpireTime>) {
        // Per-record handling goes to ExpireTimeCollector, which receives the downstream collector
        // and this flow instance.
        upstream.collect(ExpireTimeCollector(collector, this))
    }

}
