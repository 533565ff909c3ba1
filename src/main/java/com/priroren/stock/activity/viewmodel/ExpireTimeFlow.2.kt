package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailYLBean
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExpireTimeFlow(
    private val upstream: Flow<ConditionRecordDetailYLBean>
) : Flow<UpdateAdditionalOrderYlViewModel.ExpireTime> {

    /**
     * Each collect call subscribes upstream again and maps every record to an expiry value through
     * a fresh collector.
     */
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<UpdateAdditionalOrderYlViewModel.ExpireTime>) {
        upstream.collect(ExpireTimeCollector(collector, this))
    }

}
