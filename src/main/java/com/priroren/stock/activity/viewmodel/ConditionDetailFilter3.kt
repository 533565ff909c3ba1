/*
 * Lazily filters a flow: collecting it collects the upstream through a
 * ConditionDetailFilter3Collector, which forwards only items whose data is not null.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤 data == null 的数据
 */
class ConditionDetailFilter3(
    private val upstream: Flow<ConditionRecordDetailTJZBean>
) : Flow<ConditionRecordDetailTJZBean> {
    override suspend fun collect(collector: FlowCollector<ConditionRecordDetailTJZBean>) {
        // Each collect call makes a new collector around the given downstream.
        upstream.collect(ConditionDetailFilter3Collector(collector, this))
    }
}
