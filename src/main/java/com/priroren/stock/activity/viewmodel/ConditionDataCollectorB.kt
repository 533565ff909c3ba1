/*
 * Does the same unwrapping as the A variant: each response's data field is passed on to the
 * collector that ConditionDataFlowB supplies.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailYLBean
import com.priroren.stock.data.entity.ConditionRecordDetailYLBean.DataBean
import kotlinx.coroutines.flow.FlowCollector

class ConditionDataCollectorB(
    private val downstream: FlowCollector<DataBean>,
    private val outer: ConditionDataFlowB
) : FlowCollector<ConditionRecordDetailYLBean> {

    /**
     * One input always yields exactly one output.
     */
    override suspend fun emit(value: ConditionRecordDetailYLBean) {
        //分发数据
        downstream.emit(value.data)
    }

}
