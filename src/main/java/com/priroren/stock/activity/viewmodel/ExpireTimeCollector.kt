/*
 * Emits one expiry-time choice per condition-record response to the collector given by
 * YlExpireTimeFlow.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailYLBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 有效期
 */
class ExpireTimeCollector(
    private val downstream: FlowCollector<UpdateAdditionalOrderYlViewModel.ExpireTime>,
    private val outer: YlExpireTimeFlow
) : FlowCollector<ConditionRecordDetailYLBean> {

    /**
     * The key is data.expireTimeType turned into a string and passed to findByType.
     */
    override suspend fun emit(value: ConditionRecordDetailYLBean) {
        //分发数据
        downstream.emit(UpdateAdditionalOrderYlViewModel.ExpireTime.findByType(value.data.expireTimeType.toString()))
    }

}
