/*
 * Forwards each upstream item to the downstream collector unless its data is null; such items are
 * dropped without error and collection goes on.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean
import kotlinx.coroutines.flow.FlowCollector

class ConditionDetailFilter1Collector(
    private val downstream: FlowCollector<ConditionRecordDetailTJZBean>,
    private val outer: ConditionDetailFilter1
) : FlowCollector<ConditionRecordDetailTJZBean> {
    override suspend fun emit(value: ConditionRecordDetailTJZBean) {
        if (value.data == null) return
        downstream.emit(value)
    }
}
