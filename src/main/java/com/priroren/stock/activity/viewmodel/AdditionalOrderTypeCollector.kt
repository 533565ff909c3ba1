/*
 * Converts each incoming detail item into an order type and forwards it, one output per input, to
 * the collector supplied by AdditionalOrderTypeFlow.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailYLBean.DataBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 条件单类型
 */
class AdditionalOrderTypeCollector(
    private val downstream: FlowCollector<UpdateAdditionalOrderYlViewModel.AdditonalOrderType>,
    private val outer: AdditionalOrderTypeFlow
) : FlowCollector<DataBean> {

    /**
     * The lookup key is conditionType rendered as a string.
     */
    override suspend fun emit(value: DataBean) {
        //分发数据
        downstream.emit(
            UpdateAdditionalOrderYlViewModel.AdditonalOrderType.findByConditionType(
                value.conditionType.toString()
            )
        )
    }

}
