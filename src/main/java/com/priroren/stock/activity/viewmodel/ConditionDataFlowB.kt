/*
 * Maps an upstream of condition-record responses to their data items by collecting it through a
 * new ConditionDataCollectorB each time, with behaviour matching ConditionDataFlowA.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailYLBean
import com.priroren.stock.data.entity.ConditionRecordDetailYLBean.DataBean
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConditionDataFlowB(
    private val upstream: Flow<ConditionRecordDetailYLBean>
) : Flow<DataBean> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<ConditionRecordDetailYLBean.DataBean>) {
        // Exceptions from upstream propagate to the caller.
        upstream.collect(ConditionDataCollectorB(collector, this))
    }

}
