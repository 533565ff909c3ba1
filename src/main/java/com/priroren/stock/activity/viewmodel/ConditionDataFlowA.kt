/*
 * Narrows an upstream of condition-record responses to their data items by routing each collection
 * through a new ConditionDataCollectorA that wraps the caller's collector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailYLBean
import com.priroren.stock.data.entity.ConditionRecordDetailYLBean.DataBean
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConditionDataFlowA(
    private val upstream: Flow<ConditionRecordDetailYLBean>
) : Flow<DataBean> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<ConditionRecordDetailYLBean.DataBean>) {
        // Returns only when upstream completes or throws.
        upstream.collect(ConditionDataCollectorA(collector, this))
    }

}
