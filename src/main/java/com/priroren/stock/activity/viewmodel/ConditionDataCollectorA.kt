/*
 * Unwraps each condition-record response by taking its data field and forwarding it to the
 * downstream collector created by ConditionDataFlowA.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailYLBean
import com.priroren.stock.data.entity.ConditionRecordDetailYLBean.DataBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 条件数据
 */
class ConditionDataCollectorA(
    private val downstream: FlowCollector<DataBean>,
    private val outer: ConditionDataFlowA
) : FlowCollector<ConditionRecordDetailYLBean> {

    /**
     * Suspends until downstream has handled the item before the next one is taken.
     */
    override suspend fun emit(value: ConditionRecordDetailYLBean) {
        //分发数据
        downstream.emit(value.data)
    }

}
